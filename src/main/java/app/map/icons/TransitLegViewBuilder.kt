/*
 * Renders one transit leg of an itinerary as a marker bitmap. It first downloads the leg's company
 * zone icon through Coil. It then inflates the transit marker layout and tints its frame with the
 * route colour. It shows the icon and the route name, with a text colour derived from the same
 * route colour. Finally it draws the filled view into a bitmap, so the download must finish before
 * any view is touched.
 */
package app.map.icons

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.meep.R
import app.meep.common.models.transport.stringResId
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.icons.zoneIconFor
import androidx.core.content.ContextCompat
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.drawable.toBitmap
import app.util2.parseHexColor
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import colors.textColorFor

internal class TransitLegViewBuilder(private val host: MarkerIconCache, private val leg: ItineraryLeg.TransitLeg,) {

    suspend fun build(): Bitmap {
        val context = host.context
        val renderer = host.renderer
        val route = leg.route

        val request = ImageRequest.Builder(context)
            .data(zoneIconFor(leg.companyZone, context).url)
            .addHeader("User-Agent", host.bitmapSource.invoke())
            .build()
        // A failed download yields null, which hides the icon view below instead of failing the
        // whole build.
        val cachedZoneBitmap = when (val response = context.imageLoader.execute(request)) {
            is SuccessResult -> BitmapRenderer.copyToMutable(response.drawable.toBitmap())
            is ErrorResult -> null
        }

        val view = LayoutInflater.from(context).inflate(R.layout.v2_map_marker_itinerary_transit, null, false)
        // The layout's root view must be a LinearLayout, or this cast throws.
        val markerContainer = view as LinearLayout
        // A missing child view throws with the resource name, so a broken layout fails loudly here
        // rather than later.
        val markerIcon = view.findViewById<ImageView>(R.id.itineraryTransitIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.itineraryTransitIcon))
            )
        val markerText = view.findViewById<TextView>(R.id.itineraryTransitText)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.itineraryTransitText))
            )

        // If the frame drawable cannot be loaded, the container keeps the layout's own background.
        ContextCompat.getDrawable(context, R.drawable.v2_map_marker_frame)?.let {
            it.setTint(
                route.color.parseHexColor()
            )
            markerContainer.background = it
        }
        markerIcon.isVisible = cachedZoneBitmap != null
        cachedZoneBitmap?.let { markerIcon.setImageBitmap(it) }
        markerIcon.contentDescription = markerIcon.context.getString(route.transportType.stringResId)
        // A blank route name hides the text view, although its text is still set.
        markerText.isVisible = route.name.isNotBlank()
        markerText.text = route.name
        markerText.setTextColor(textColorFor(route.color.parseHexColor()).toArgb())

        return view.viewToBitmap()
    }
}
