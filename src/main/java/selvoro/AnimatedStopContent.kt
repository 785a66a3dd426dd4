package selvoro

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.transit.StopTimeInfo
import app.theme.LocalAppSpacing
import app.ui.animation.LoadingSurface
import location.LocationPreview
import stopinfo.StopInfoItem

/**
 * Shows placeholder rows while the first load is pending, and otherwise the stop times, info items
 * and an optional location preview.
 */
@Composable
private fun AnimatedContentScope.StopContent(
    isFirstLoading: Boolean,
    stopTimes: List<StopTimeInfo>,
    items: List<StopInfoItem>,
    coordinate: Coordinate?,
    nowMillis: Long,
    disabledStops: Boolean,
    shouldShowTimeFromValue: Boolean,
    clickHandler: (StopTimeInfo) -> Unit,
    alertsHandler: (List<LocalizedAlert>) -> Unit
) {
    if (isFirstLoading) {
        Column(
            modifier = Modifier.padding(horizontal = LocalAppSpacing.current.contentPadding),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.itemSpacing)
        ) {
            // One placeholder per known row, or a fixed count before anything was loaded
            val placeholderCount = if (stopTimes.isNotEmpty()) stopTimes.size else 5
            repeat(placeholderCount) {
                LoadingSurface(height = 50f)
            }
        }
    } else {
        Column {
            // An empty list draws no rows and shows no empty-state message.
            for (info in stopTimes) {
                StopTimeRow(
                    info,
                    nowMillis,
                    disabledStops,
                    shouldShowTimeFromValue,
                    clickHandler,
                    alertsHandler
                )
            }
            if (items.isNotEmpty()) {
                StopInfoItemList(Modifier.padding(top = LocalAppSpacing.current.contentPadding), items)
            }
            // The location preview is left out in inspection mode
            val location = if (!LocalInspectionMode.current) coordinate else null
            if (location != null) {
                LocationPreview(Modifier.padding(top = LocalAppSpacing.current.contentPadding), location)
            }
        }
    }
}

/**
 * The stop sheet's departures (written from its caller, StopTimesSheet): placeholders until the departures show, then
 * the rows (disabled while the stop has a total alert, where [useRealtime] is false), the stop's alerts as information
 * lines and where the stop stands.
 */
@Composable
fun AnimatedContentScope.AnimatedStopContent(
    stopTimes: List<StopTimeInfo>,
    transitServices: List<LocalizedAlert>,
    coordinate: Coordinate?,
    nowMillis: Long,
    useRealtime: Boolean,
    showDepartures: Boolean,
    onStopTimeClick: (StopTimeInfo) -> Unit,
    onAlertsClicked: (List<LocalizedAlert>) -> Unit,
) = StopContent(
    !showDepartures, stopTimes, transitServices.map(::StopInfoItem), coordinate, nowMillis, !useRealtime, true,
    onStopTimeClick, onAlertsClicked,
)

/** The stop's information lines (written from its caller, StopContent). */
@Composable
internal fun StopInfoItemList(modifier: Modifier, items: List<StopInfoItem>) {
    Column(modifier.padding(horizontal = LocalAppSpacing.current.contentPadding)) {
        items.forEach { app.ui.BodyText(text = it.text) }
    }
}
