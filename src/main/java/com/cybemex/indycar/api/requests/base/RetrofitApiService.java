package com.cybemex.indycar.api.requests.base;

import com.cybemex.indycar.ui.fragments.driversandteams.data.FavoriteRequest;
import com.cybemex.indycar.ui.fragments.driversandteams.data.FavoriteResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The favorites backend: a signed-in user's favorite drivers and teams, keyed by the login id.
 */
public interface RetrofitApiService {

    @GET("favorites/{id}")
    Call<FavoriteResponse> getFavorites(@Path("id") String id);

    @POST("favorites")
    Call<Void> postFavorites(@Body FavoriteRequest favoriteRequest);
}
