package app.map.icons

import android.graphics.Bitmap
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.icons.IconKey
import app.meep.icons.findIconWithFallback
import drawables.BitmapUtils
import http.HttpFailure
import http.HttpRequest
import http.HttpSuccess
import httpclient.HttpClients

/**
 * Loads the icon for a company zone, preferring the generic vehicle icon key with fallback.
 */
internal class CompanyZoneIconLoader(private val zone: CompanyZone, private val host: MarkerIconCache,) {

    suspend fun load(): Bitmap {
        val context = host.context
        val renderer = host.renderer
        val iconUrl = zone.icons.findIconWithFallback(context = context, key = IconKey.VehicleGeneric).url
        // A blank URL is passed on as null rather than as an empty string.
        val chosen = iconUrl.ifBlank { null }
        val request = HttpRequest.Builder(context)
            .url(chosen)
            .header("User-Agent", host.bitmapSource.invoke())
            .build()
        // Any failure, including a null URL that fails, yields the host's default icon, so this
        // never returns without a bitmap.
        return when (val response = HttpClients.forContext(context).execute(request)) {
            is HttpSuccess -> renderer.copyToMutable(BitmapUtils.decode(response.body))
            is HttpFailure -> host.defaultIcon()
        }
    }
}
