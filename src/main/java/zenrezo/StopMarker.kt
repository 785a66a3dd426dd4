/*
 * Marker content for a stop: either a remote icon URL, or a short name with a colour.
 */
package zenrezo

import androidx.compose.ui.graphics.Color

sealed class StopMarker {
    data class Icon(
        val iconUrl: String
    ) : StopMarker()

    data class NameAndColor(
        val shortName: String,
        val color: Color
    ) : StopMarker()
}
