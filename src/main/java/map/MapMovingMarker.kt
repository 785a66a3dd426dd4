/*
 * Describes a marker tied to a TelroVik source; its default zIndex 1 exceeds MapMarker's 0.
 */
package map

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import app.meep.domain.models.realtime.TelroVik

data class MapMovingMarker(
    val source: TelroVik,
    val icon: Bitmap,
    val offset: Offset,
    val alpha: Float = 1f,
    val zIndex: Float = 1f,
)
