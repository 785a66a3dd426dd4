/*
 * Renders the origin or destination pin for a place as a bitmap, using the owner's renderer as
 * receiver for context and view rendering. It inflates the place marker layout and tints the card
 * and both icon layers with theme colors. The text is a bold, primary-colored "from" or "to"
 * label, then a space and the address.
 */
package app.map.icons

import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import app.meep.R
import app.meep.databinding.MarkerPlaceBinding
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceType
import app.meep.format.ArgbConverters.getThemePrimaryColor
import app.meep.format.ArgbConverters.resolveThemeColor

internal class PlaceMarkerViewBuilder(
	private val owner: MarkerIconCache,
	private val place: Place,
	private val placeType: PlaceType,
) {

	fun build(): Bitmap = owner.renderer.run {
		// The when has no else branch, so a new PlaceType value will not compile until it gets a
		// label here.
		val label = when (placeType) {
			PlaceType.Origin -> context.getString(R.string.common_from)
			PlaceType.Destination -> context.getString(R.string.common_to)
		}

		MarkerPlaceBinding.inflate(LayoutInflater.from(context)).apply {
			markerBackground.setCardBackgroundColor(context.resolveThemeColor(R.attr.colorWhite))
			iconBackground.drawable.setTint(context.getThemePrimaryColor())
			iconForeground.drawable.setTint(context.resolveThemeColor(R.attr.colorWhite))

			// Bold label in the primary color, followed by the address
			val text = SpannableStringBuilder()
			val colorSpan = ForegroundColorSpan(context.getThemePrimaryColor())
			// The offset is taken before appending, so the color span covers exactly the label and
			// not the space or address added afterwards.
			val start = text.length
			text.append(label, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			text.setSpan(colorSpan, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			nameTextView.text = text.append(" ").append(place.address)
		}.root.viewToBitmap()
	}
}
