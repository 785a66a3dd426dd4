/*
 * Tints the marker icon drawable with the theme accent colour and converts it to a bitmap, using
 * the intrinsic width or height for any dimension left null; a missing drawable yields the default
 * icon.
 */
package app.map.icons

import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import viewutils.getColorFromAttr
import icons.Icons

internal class TintedIconLoader(
    private val owner: MarkerIconCache,
    private val width: Int? = null,
    private val height: Int? = null
) {
    suspend fun load(): Bitmap {
        ContextCompat.getDrawable(owner.context, Icons.markerIcon.resId)?.let { drawable ->
            drawable.setTint(owner.context.getColorFromAttr(androidx.appcompat.R.attr.colorAccent))

            val count = width ?: drawable.intrinsicWidth
            val h = height ?: drawable.intrinsicHeight

            return drawable.toBitmap(count, h)
        }

        return MarkerIconCache.defaultIcon(owner)
    }
}
