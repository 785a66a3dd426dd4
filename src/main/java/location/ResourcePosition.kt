/*
 * Composable row showing a position as a small place icon followed by its latitude and longitude,
 * each rounded to five decimals.
 */
package location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import app.meep.domain.models.coordinate.Coordinate
import app.theme.LocalAppSpacing
import app.theme.LocalIcons
import app.ui.CaptionText
import java.util.Locale

/** A resource's position under its list (a station's place): the marker icon and its coordinate. */
@Composable
fun ResourcePosition(position: Coordinate) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description: the coordinate text beside it carries the meaning.
        Icon(LocalIcons.current.place.painter(), contentDescription = null, modifier = Modifier.size(16.dp))
        // Locale.ROOT keeps '.' as the decimal sign on any device; 40.4167754, -3.7037902 shows as
        // "40.41678, -3.70379".
        CaptionText(String.format(Locale.ROOT, "%.5f, %.5f", position.lat, position.lon))
    }
}
