/*
 * Builds the bootstrap request from app settings and device build info and returns the service's
 * Single without choosing schedulers. BootstrapProvider supplies the threading.
 */
package co.ix.vzmve.repository.bootstrap

import android.content.Context
import android.net.Uri
import android.os.Build
import co.ix.vzmve.api.BootstrapRestAPI
import co.ix.vzmve.model.Carrier
import co.ix.vzmve.model.bootstrap.Bootstrap
import co.ix.vzmve.repository.BaseRepository
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.extension.getNetworkOperatorName
import io.reactivex.Single
import java.util.Locale

class BootstrapRepository(
    val context: Context,
    val appSettings: AppSettings,
    baseUrl: Uri
) : BaseRepository(context, appSettings, baseUrl) {

    private val service: BootstrapRestAPI = retrofit.create(BootstrapRestAPI::class.java)

    fun bootstrap(): Single<Bootstrap> {
        val gameKey = appSettings.gameKey ?: ""
        val product = appSettings.getProduct() ?: ""
        // Manufacturer and model are lowercased with the default locale and trimmed before
        // sending.
        val platform: String = Build.MANUFACTURER.toLowerCase(Locale.getDefault()).trim()
        val model: String = Build.MODEL.toLowerCase(Locale.getDefault()).trim()
        // VERIZON maps to "verizon" and NON_VERIZON to "unknown". PERFORM_CHECK asks the device
        // for the network operator name and sends "unknown" when it is null.
        val carrier: String = when (appSettings.getCarrier()) {
            Carrier.VERIZON -> VERIZON_CARRIER
            Carrier.NON_VERIZON -> UNKNOWN_CARRIER
            Carrier.PERFORM_CHECK -> context.getNetworkOperatorName() ?: UNKNOWN_CARRIER
        }

        // Model is passed before platform here, so this order must match the service method's
        // parameter list.
        return service.bootstrap(gameKey, product, model, platform, carrier, "2.1.61.120")
    }
}

private const val UNKNOWN_CARRIER = "unknown"
private const val VERIZON_CARRIER = "verizon"
