/*
 * Forwards all its arguments unchanged, in order, to StopTimesSheet, with locationRequest passed
 * on as the final, nullable coordinate.
 */
package selvoro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.transit.StopTimeInfo
import stopinfo.StopInfoItem

@Composable
private fun StopDetailsSection(
    modifier: Modifier,
    isExpanded: Boolean,
    stops: List<StopTimeInfo>,
    items: List<StopInfoItem>,
    disabledStops: Boolean,
    clickHandler: (StopTimeInfo) -> Unit,
    alertsHandler: (List<LocalizedAlert>) -> Unit,
    nowMillis: Long,
    shouldShowTimeFromValue: Boolean,
    locationRequest: Coordinate?
) {
    // Arguments are positional: isExpanded, disabledStops and shouldShowTimeFromValue are all
    // Boolean, so a reordering that mixes them up still compiles and must be checked against
    // StopTimesSheet.
    StopTimesSheet(
        modifier,
        isExpanded,
        stops,
        items,
        disabledStops,
        clickHandler,
        alertsHandler,
        nowMillis,
        shouldShowTimeFromValue,
        locationRequest
    )
}
