/*
 * Shows a trip's origin and destination as a vertical pair of stop rows, each with an icon and an
 * optional time. Names come from the parameters, but when a name is blank and a coordinate is
 * given, the effect asks travelEstimator for a summary and writes its address into the remembered
 * state, which recomposes the column. A stop whose name is still null or blank is left out, and
 * the origin's connecting line is drawn only when the destination row is shown as well.
 */
package routestops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.domain.models.coordinate.Coordinate
import java.time.OffsetDateTime
import app.location.state.TravelEstimator
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import tripitem.BookingUiState
import tripitem.StopIcon
import app.transit.ui2.TripItemLineStyle
import tripitem.drawLegIcon

@Composable
fun RouteStopsView(
    modifier: Modifier = Modifier,
    travelEstimator: TravelEstimator,
    originName: String,
    originCoordinate: Coordinate?,
    originTime: OffsetDateTime?,
    destinationName: String,
    destinationCoordinate: Coordinate?,
    destinationTime: OffsetDateTime?,
) {
    // Held in remember without keys, so a resolved address survives recomposition, but the initial
    // value is taken only on first composition and a later originName is not copied in here.
    val origin = remember { mutableStateOf<String?>(originName) }
    val destination = remember { mutableStateOf<String?>(destinationName) }
    // Blank stop names are filled in from their coordinates.
    LaunchedEffect(originName, destinationName) {
        if (originName.isBlank() && originCoordinate != null) {
            // The callback replaces the blank name with the summary's address; until it runs, the
            // origin stays blank and its row is hidden.
            travelEstimator.estimateSummary(originCoordinate, makeMoney = true) {
                origin.value = it.address
            }
        }
        if (destinationName.isBlank() && destinationCoordinate != null) {
            travelEstimator.estimateSummary(destinationCoordinate, makeMoney = true) {
                destination.value = it.address
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.xs),
        horizontalAlignment = Alignment.Start,
    ) {
        // Empty or whitespace names count as missing, e.g. origin "" with a null coordinate gives
        // null here and the origin row is skipped.
        val safeOrigin = origin.value.takeIf { !it.isNullOrBlank() }
        val safeDestination = destination.value.takeIf { !it.isNullOrBlank() }

        if (safeOrigin != null) {
            // The dotted line to the next stop is only drawn when a destination follows.
            val style = if (safeDestination != null) {
                TripItemLineStyle(color = LocalAppColors.current.strokeVariant, pattern = BookingUiState.DOTTED)
            } else null
            drawLegIcon(
                legLabel = StopIcon.ORIGIN_ICON,
                tint = LocalAppColors.current.contentProminent,
                label = null,
                showLeftLine = style,
                padding = PaddingValues(
                    start = LocalAppSpacing.current.s,
                    bottom = LocalAppSpacing.current.xs,
                ),
            ) {
                render(safeOrigin, originTime)
            }
        }

        if (safeDestination != null) {
            // Passing null for showLeftLine means no line is drawn beside the destination icon.
            drawLegIcon(
                legLabel = StopIcon.DESTINATION_ICON,
                tint = LocalAppColors.current.contentProminent,
                label = null,
                showLeftLine = null,
                padding = PaddingValues(
                    start = LocalAppSpacing.current.s,
                    bottom = LocalAppSpacing.current.xs,
                ),
            ) {
                render(safeDestination, destinationTime)
            }
        }
    }
}
