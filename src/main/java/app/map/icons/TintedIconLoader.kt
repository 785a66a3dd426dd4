package app.map.icons

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.colors.getAccentColorInt
import icons.Icons

private class TintedIconLoader(
    private val owner: MarkerIconCache,
    private val width: Int?,
    private val height: Int?
) {
    suspend fun load(): Bitmap {
        ContextCompat.getDrawable(owner.context, Icons.markerIcon.resId)?.let { drawable ->
            drawable.setTint(owner.context.getAccentColorInt())

            // Null width or height falls back to the drawable's own intrinsic size.
            val count = width ?: drawable.intrinsicWidth
            val h = height ?: drawable.intrinsicHeight

            return drawable.toBitmap(count, h)
        }

        // Reached only when the marker drawable cannot be loaded.
        return MarkerIconCache.defaultIcon(owner)
    }
}
