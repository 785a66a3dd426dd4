/*
 * Stacks two stops, pick-up then drop-off, each drawn by RouteStop. RouteStop starts from the
 * given address and, when that address is blank and a coordinate exists, swaps in the estimator's
 * address once the estimate calls back.
 */
package route

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.location.state.TravelEstimator
import app.meep.domain.models.coordinate.Coordinate
import app.meep.format.DateFormatter.formatDateTimeWithSeparator
import app.meep.format.SeparatorFormat
import app.theme.LocalAppSpacing
import app.ui.PrimaryText
import app.ui.SecondaryText
import java.time.OffsetDateTime

/**
 * A finished trip's route (written from its caller, app.tripplan.ui.showTripDetails): the pick-up's address and time, then the
 * drop-off's. An address the trip doesn't carry is the estimator's address of its coordinate.
 */
@Composable
fun RouteSummary(
    modifier: Modifier,
    estimator: TravelEstimator,
    originAddress: String,
    pickupCoord: Coordinate?,
    pickupTime: OffsetDateTime?,
    destinationAddress: String,
    dropoffCoord: Coordinate?,
    dropoffTime: OffsetDateTime?,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium)) {
        RouteStop(estimator, originAddress, pickupCoord, pickupTime)
        RouteStop(estimator, destinationAddress, dropoffCoord, dropoffTime)
    }
}

@Composable
private fun RouteStop(estimator: TravelEstimator, address: String, coordinate: Coordinate?, time: OffsetDateTime?) {
    // Keyed on address and coordinate, so a different stop resets the text instead of keeping an
    // earlier lookup's result.
    var shown by remember(address, coordinate) { mutableStateOf(address) }
    // A blank address without a coordinate stays blank; a non-blank address is never looked up.
    if (address.isBlank() && coordinate != null) {
        // Keyed on the coordinate, so there is one lookup per coordinate. The callback writes
        // `shown`, which redraws the stop with the found address.
        LaunchedEffect(coordinate) { estimator.estimateSummary(coordinate, false) { shown = it.address } }
    }
    Column {
        PrimaryText(shown)
        // With no time, the stop shows only its address.
        time?.let { SecondaryText(it.formatDateTimeWithSeparator(separatorFormat = SeparatorFormat.PIPE)) }
    }
}
