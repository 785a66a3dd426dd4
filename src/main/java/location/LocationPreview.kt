package location

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.coordinate.Coordinate
import app.ui.CaptionText
import java.util.Locale

/** Where a stop stands, under its departures (written from its caller, selvoro's stop content): its coordinates. */
@Composable
fun LocationPreview(modifier: Modifier, coordinate: Coordinate) {
    CaptionText(text = String.format(Locale.ROOT, "%.5f, %.5f", coordinate.lat, coordinate.lon), modifier = modifier)
}
