/*
 * Draws one stop row in a transit leg. The icon depends on whether the stop is the origin, the
 * destination or a point in between. Each variant gives drawLegIcon a color that switches to the
 * disabled tint for disabled stops, the same StopHeader, and a StopAlertsSection.
 * StopAlertsSection merges the stop's alerts with the alerts tied to this stop and route. It keeps
 * a remembered AlertState that opens the alert dialog from a button and closes it on dismiss.
 */
package zenrezo

import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.buttons.ButtonSize
import app.ui.buttons.labeledButton
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.localizedAlerts
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.stop.StopRealtimeInfo
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.StopRoutesBasic
import app.button.ClickableButton
import app.transit.ui2.BookingUiState
import app.transit.ui2.LegDetailsState
import app.transit.ui2.TripItemLineStyle
import app.transit.ui2.drawLegIcon
import app.ui.StringText
import app.ui.TertiaryText
import dialog.showLocalizedAlerts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * isOrigin is checked before isDestination, so a stop flagged as both gets the origin icon.
 * isMiddle only reaches the plain circle variant.
 */
@Composable
fun SelvoRoContent(modifier: Modifier, stopRealtimeInfo: StopRealtimeInfo, routesBasic: StopRoutesBasic?, route: Route?, isOrigin: Boolean, isDestination: Boolean, isMiddle: Boolean, alertCallback: StopClickHandler, stopCallback: ClickAction) {
    if (isOrigin) {
        OriginIcon(modifier = modifier, stopRealtimeInfo = stopRealtimeInfo, route = route, routesBasic = routesBasic, alertCallback = alertCallback, stopCallback = stopCallback)
    } else if (isDestination) {
        DestinationIcon(modifier = modifier, stopRealtimeInfo = stopRealtimeInfo, route = route, routesBasic = routesBasic, alertCallback = alertCallback, stopCallback = stopCallback)
    } else {
        StopCircleIcon(modifier = modifier, stopRealtimeInfo = stopRealtimeInfo, route, routesBasic = routesBasic, isMiddle = isMiddle, alertCallback = alertCallback, stopCallback = stopCallback)
    }
}

@Composable
fun OriginIcon(modifier: Modifier, stopRealtimeInfo: StopRealtimeInfo, route: Route?, routesBasic: StopRoutesBasic?, alertCallback: StopClickHandler, stopCallback: ClickAction) {
    val typicalIconColor = route?.color?.toComposeColor()
    // The elvis operator belongs to the else branch. A disabled stop always gets contentDisabled.
    // Otherwise the route color is used, or contentProminent when there is no route or it has no
    // color.
    val iconColor = if (stopRealtimeInfo.isDisabled()) LocalAppColors.current.contentDisabled else typicalIconColor
        ?: LocalAppColors.current.contentProminent
    drawLegIcon(
        modifier = modifier,
        icon = LegDetailsState.ORIGIN_ICON,
        iconColor = iconColor,
        lineStyle = null,
        contentPadding = PaddingValues(start = LocalAppSpacing.current.s, bottom = LocalAppSpacing.current.xs),
        firstContent = { StopHeader(Modifier, stopRealtimeInfo, routesBasic != null) },
        secondContent = { StopAlertsSection(Modifier.padding(top = LocalAppSpacing.current.xs).fillMaxWidth(), stopRealtimeInfo.stop, route, routesBasic, alertCallback, stopCallback) }
    )
}

/**
 * Matches OriginIcon except for the icon and an explicit null second icon color.
 */
@Composable
fun DestinationIcon(modifier: Modifier, stopRealtimeInfo: StopRealtimeInfo, route: Route?, routesBasic: StopRoutesBasic?, alertCallback: StopClickHandler, stopCallback: ClickAction) {
    val typicalIconColor = route?.color?.toComposeColor()
    val iconColor = if (stopRealtimeInfo.isDisabled()) LocalAppColors.current.contentDisabled else typicalIconColor
        ?: LocalAppColors.current.contentProminent
    drawLegIcon(
        modifier = modifier,
        icon = LegDetailsState.DESTINATION_ICON,
        iconColor = iconColor,
        lineStyle = null,
        secondIconColor = null,
        contentPadding = PaddingValues(start = LocalAppSpacing.current.s, bottom = LocalAppSpacing.current.xs),
        firstContent = { StopHeader(Modifier, stopRealtimeInfo, routesBasic != null) },
        secondContent = { StopAlertsSection(Modifier.padding(top = LocalAppSpacing.current.xs).fillMaxWidth(), stopRealtimeInfo.stop, route, routesBasic, alertCallback, stopCallback) }
    )
}

@Composable
fun StopCircleIcon(modifier: Modifier, stopRealtimeInfo: StopRealtimeInfo, route: Route?, routesBasic: StopRoutesBasic?, isMiddle: Boolean, alertCallback: StopClickHandler, stopCallback: ClickAction) {
    val isDisabled = stopRealtimeInfo.isDisabled()
    val typicalIconColor = route?.color?.toComposeColor()
    val typicalRouteColor = route?.color?.toComposeColor()
    val iconColor = if (isDisabled) LocalAppColors.current.contentDisabled else typicalIconColor ?: LocalAppColors.current.contentProminent
    // Disabled stops and stops marked isMiddle get no connecting line. For example, an enabled,
    // non-middle stop on a route without a color gets a solid line in contentProminent.
    val lineStyle = if (isDisabled || isMiddle) null else TripItemLineStyle(typicalRouteColor ?: LocalAppColors.current.contentProminent, BookingUiState.SOLID)

    drawLegIcon(
        modifier = modifier,
        icon = LegDetailsState.SMALL_FILLED_CIRCLE,
        iconColor = iconColor,
        lineStyle = lineStyle,
        contentPadding = PaddingValues(start = LocalAppSpacing.current.s, bottom = LocalAppSpacing.current.xs),
        firstContent = { StopHeader(Modifier, stopRealtimeInfo, routesBasic != null) },
        secondContent = { StopAlertsSection(Modifier.padding(top = LocalAppSpacing.current.xs).fillMaxWidth(), stopRealtimeInfo.stop, route, routesBasic, alertCallback, stopCallback) }
    )
}

@Composable
fun StopActionButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    labeledButton(
        modifier = modifier,
        text = stringResource(R.string.booking_observatory_text_close_button),
        size = ButtonSize.SMALL,
        onClick = onClick
    )
}

/**
 * Shows an alerts button and the route chips with an action button. The section is left out when
 * there are neither alerts nor routesBasic.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StopAlertsSection(modifier: Modifier, stop: Stop, route: Route?, routesBasic: StopRoutesBasic?, alertCallback: (Stop) -> Unit, stopCallback: ClickAction) {
    // Remembered across recompositions, so the dialog stays open until it is dismissed.
    val alertState = remember { mutableStateOf<AlertState>(AlertState.None) }
    val stopAlerts = stop.localizedAlerts

    // Collects alerts that concern this exact stop on this route, from both directions: the stop's
    // entries whose routeId equals the route id, and the route's entries whose stopId equals this
    // stop. When route is null, the first filter keeps only entries with a null routeId and the
    // second part is empty.
    val legAlerts = stop.stopAndRouteLocalizedAlerts.filter { it.routeId == route?.id }.localizedAlerts +
        (route?.stopAndRouteLocalizedAlerts?.filter { it.stopId == stop.id }?.localizedAlerts ?: emptyList())

    // distinct drops an alert found in more than one source, judged by equals, so the dialog lists
    // it once.
    val combinedAlerts: List<LocalizedAlert> = (stopAlerts + legAlerts).distinct()

    // Returning early here renders nothing, so there is no empty Column and no dialog.
    if (combinedAlerts.isEmpty() && routesBasic == null) return
    Column(modifier = modifier, verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(LocalAppSpacing.current.xs)) {
        if (combinedAlerts.isNotEmpty()) {
            // The lambda is remembered so each recomposition passes the same instance. It only
            // flips the state that the block after the Column reads.
            val onClick = remember { { alertState.value = AlertState.Alert } }
            ClickableButton(onClick = onClick)
        }
        if (routesBasic != null) {
            FlowRow(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSpacing.current.xs), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(LocalAppSpacing.current.xs)) {
                StopRoutes(routesBasic, stop)
            }
            // The stop is handed to alertCallback, not to stopCallback.
            StopActionButton(onClick = { alertCallback(stop) })
        }
    }
    // The dialog is called outside the Column and is given the same combined list that made the
    // button appear.
    if (alertState.value is AlertState.Alert) {
        val onDismiss = remember { { alertState.value = AlertState.None } }
        showLocalizedAlerts(combinedAlerts, onDismiss)
    }
}

/**
 * Shows the stop name in up to two lines. It takes the remaining width through weight, so the time
 * stays at the end of the row.
 */
@Composable
fun StopHeader(modifier: Modifier, stopRealtimeInfo: StopRealtimeInfo, isTertiary: Boolean) {
    Row(
        modifier = modifier,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(LocalAppSpacing.current.s),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        // The two branches differ only in the text composable. Both use the disabled text color
        // for disabled stops.
        if(isTertiary){
            TertiaryText(
                text = stopRealtimeInfo.stop.getStopName(false),
                modifier = Modifier.weight(1f, true),
                color = if (stopRealtimeInfo.isDisabled()) LocalAppColors.current.textDisabled else LocalAppColors.current.textProminent,
                maxLines = 2
            )
        }else{
            StringText(
                text = stopRealtimeInfo.stop.getStopName(false),
                modifier = Modifier.weight(1f, true),
                color = if (stopRealtimeInfo.isDisabled()) LocalAppColors.current.textDisabled else LocalAppColors.current.textProminent,
                maxLines = 2
            )
        }
        // A disabled stop never shows a time, even when one is present. A null time also hides it.
        val date = if(stopRealtimeInfo.isDisabled()) null else stopRealtimeInfo.time
        date?.let {
            StringText(
                text = formatTime(it),
                color = LocalAppColors.current.textProminent
            )
        }
    }
}
