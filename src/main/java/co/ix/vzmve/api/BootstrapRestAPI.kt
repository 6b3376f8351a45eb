/*
 * Retrofit definition of the bootstrap call: the game key fills the path and the device, carrier
 * and SDK details go as query parameters, emitting one Bootstrap.
 */
package co.ix.vzmve.api

import co.ix.vzmve.model.bootstrap.Bootstrap

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BootstrapRestAPI {
    @GET("v3/bootstrap/{gameKey}")
    fun bootstrap(
            @Path("gameKey") gameKey: String,
            @Query("product") product: String,
            @Query("model") model: String,
            @Query("manufacturer") manufacturer: String,
            @Query("carriers") carriers: String,
            @Query("sdkVersion") sdkVersion: String
    ) : Single<Bootstrap>
}
