/*
 * Loads the map marker bitmap for a company zone. It picks the zone's icon URL, falling back to
 * the generic vehicle icon, and fetches it through the context's Coil image loader with the host's
 * User-Agent header. On success it returns a mutable copy of the image; on error it returns the
 * host's default icon.
 */
package app.map.icons

import android.graphics.Bitmap
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.icons.IconKey
import app.meep.icons.findIconWithFallback
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

internal class CompanyZoneIconLoader(private val zone: CompanyZone, private val host: MarkerIconCache,) {

    suspend fun load(): Bitmap {
        val context = host.context
        val renderer = host.renderer
        val iconUrl = zone.icons.findIconWithFallback(context = context, iconKey = IconKey.VehicleGeneric).url
        // A blank URL becomes null request data, so Coil reports an error result and the default
        // icon is used.
        val chosen = iconUrl.ifBlank { null }
        val request = ImageRequest.Builder(context)
            .data(chosen)
            .addHeader("User-Agent", host.bitmapSource.invoke())
            .build()
        return when (val response = context.imageLoader.execute(request)) {
            is SuccessResult -> BitmapRenderer.copyToMutable(response.drawable.toBitmap())
            is ErrorResult -> host.defaultIcon()
        }
    }
}
