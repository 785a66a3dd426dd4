/*
 * Wraps a rendered marker bitmap; the single and group variants also record the state flags that
 * the icon cache compares to discard stale entries.
 */
package app.map.icons

import android.graphics.Bitmap

abstract class MapIcon {

    abstract fun getBitmap(): Bitmap

    data class ResourceSingle(val icon: Bitmap, val isSelected: Boolean, val isFavourite: Boolean, val hasAlert: Boolean) : MapIcon() {
        override fun getBitmap() = icon
    }

    data class ResourceGroup(val icon: Bitmap, val isSelected: Boolean, val hasAlert: Boolean) : MapIcon() {
        override fun getBitmap() = icon
    }

    data class TelroVik(val icon: Bitmap) : MapIcon() {
        override fun getBitmap() = icon
    }
}
