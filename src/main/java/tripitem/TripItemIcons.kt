package tripitem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.transit.ui2.LegIcons
import app.transit.ui2.TripItemLineStyle

// The leg icons under the names the trip detail's route stops (routestops.RouteStopsView) import.
typealias StopIcon = app.transit.ui2.StopIcon
typealias BookingUiState = app.transit.ui2.LegType

/** [LegIcons.drawLegIcon] under the route stops' parameter names: no line above, [showLeftLine] below. */
@Composable
fun drawLegIcon(
    modifier: Modifier = Modifier,
    legLabel: StopIcon,
    tint: Color,
    label: TripItemLineStyle?,
    showLeftLine: TripItemLineStyle?,
    padding: PaddingValues,
    content: @Composable () -> Unit,
) = LegIcons.drawLegIcon(modifier, legLabel, tint, label, showLeftLine, padding, content)
