/*
 * Describes one static map marker, with its source object, kind, position, bitmap icon, offset and
 * layering.
 */
package map

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import app.meep.domain.models.coordinate.Coordinate

data class MapMarker(
    val source: Any,
    val type: MarkerType,
    val position: Coordinate,
    val icon: Bitmap,
    val offset: Offset,
    val alpha: Float = 1f,
    val zIndex: Float = 0f,
    val tag: String? = null,
)
