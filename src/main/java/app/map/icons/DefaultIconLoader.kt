package app.map.icons

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import icons.Icons
import app.meep.format.ArgbConverters.getThemePrimaryColor

internal class DefaultIconLoader(
	private val owner: MarkerIconCache,
) {

	/**
	 * Loads the default marker icon tinted with the theme's primary color, falling back to the cached default icon.
	 */
	fun load(): Bitmap = owner.run {
		val drawable = ContextCompat
			.getDrawable(context, Icons.defaultMarker.resId)
			?.apply { setTint(context.getThemePrimaryColor()) }

		drawable?.let { it.toBitmap() } ?: defaultIcon()
	}
}
