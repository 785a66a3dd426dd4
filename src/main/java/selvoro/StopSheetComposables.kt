/*
 * Compose pieces for a transit stop bottom sheet: a header with a route bubble, title, subtitle,
 * alerts button and optional alert switch; an animated area of stop times; a row for each stop
 * time; and a plain list of alert texts. Apart from values that StopTimeRow remembers from info,
 * the functions keep no state. Every user action leaves through callback parameters such as
 * onAlertsClick, onAlertToggle and itemSelected, so the caller owns the sheet state and must feed
 * changes back in as new arguments.
 */
package selvoro

import alerts.AlertItem
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.common.models.cards.BubbleType
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.alerts.localizedAlerts
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.transit.StopTimeInfo
import app.meep.domain.models.transit.Route
import selvoro.AnimatedStopContent
import app.ui.routecard.IconBubble
import bubbles.RouteBubble
import app.button.ClickableButton
import util.text.isTodayOffset
import formatting.formatTime
import formatting.parseColor
import spacers.VerticalSpacer
import app.transit.ui.StopTimeText
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.LabelText
import app.ui.TitleText
import app.ui.plainTextField
import app.theme.AppTheme
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.ui.toggle.Switch
import java.time.OffsetDateTime

@Composable
fun ColumnScope.StopDetailsSheetContent(
    modifier: Modifier = Modifier,
    routes: List<Route>?,
    hasWarning: Boolean,
    title: String?,
    subtitle: String,
    alerts: List<LocalizedAlert>,
    onAlertsClick:() -> Unit,
    alertsEnabled: Boolean,
    showAlertToggle: Boolean,
    onAlertToggle: (Boolean) -> Unit,
    onLinkToTimetableClick: () -> Unit
) {
    // hasWarning only picks the bubble style; hasTotalAlert is worked out separately from the
    // alerts list and passed alongside it.
    val bubbleType = if(hasWarning) BubbleType.WARNING else BubbleType.NONE

    val hasTotalAlert = alerts.hasTotalAlert()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With null routes no bubble is drawn, and the text column starts at the row's leading
        // edge.
        if (routes != null) {
            IconBubble.Bubble(
                routes = routes,
                borderColor = AppTheme.colors.strokeBase,
                bubbleType = bubbleType,
                hasTotalAlert = hasTotalAlert
            )
        }

        // weight(1f) gives the text column all the width left after the bubble, so the two-line
        // limits apply within that width.
        Column(modifier = Modifier.weight(1f)) {
            CaptionText(text = title.orEmpty(), maxLines = 2)
            VerticalSpacer(AppTheme.spacing.m)

            LabelText(text = subtitle, maxLines = 2)
            // The spacer and the alerts button appear only together, when at least one alert
            // exists; onAlertsClick takes no argument, so the caller must already hold the list.
            if(alerts.isNotEmpty()) {
                VerticalSpacer(AppTheme.spacing.s)
                ClickableButton(
                    onClick = onAlertsClick
                )

            }
        }
    }
    // Because the receiver is ColumnScope, the switch is placed below the row in the caller's
    // column rather than inside the row, and its checked value comes only from alertsEnabled.
    if (showAlertToggle) {
        Switch(
            onCheckedChange = onAlertToggle,
            checked = alertsEnabled,
            content = { LabelText(text = stringResource(2131952597)) }
        )
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun StopTimesSheet(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    stopTimes: List<StopTimeInfo>,
    transitServices: List<LocalizedAlert>,
    showDepartures: Boolean,
    itemSelected:(StopTimeInfo) -> Unit,
    showAlert:(List<LocalizedAlert>) -> Unit,
    nowMillis: Long,
    useRealtime: Boolean,
    coordinate: Coordinate?
) {

    // Keyed on expanded, so a change of that value cross-fades the old and new content; the
    // content block does not read the target state, so both sides show the same stop times.
    AnimatedContent(
        targetState = expanded,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "TransitStopBottomSheetMiddle",
    ) {
        // coordinate, nowMillis, useRealtime and showDepartures are passed by position, so their
        // order must match AnimatedStopContent's parameter order.
        AnimatedStopContent(
            stopTimes = stopTimes,
            transitServices = transitServices,
            coordinate,
            nowMillis,
            useRealtime,
            showDepartures,
            onStopTimeClick = itemSelected,
            onAlertsClicked = showAlert,
        )
    }
}

@Composable
fun StopTimeRow(
    info: StopTimeInfo,
    referenceTime: Long,
    isDisabled: Boolean,
    isFirstStop: Boolean,
    onStopClick: (StopTimeInfo) -> Unit,
    onAlertsClick: (List<LocalizedAlert>) -> Unit
) {
    // Keyed on info only, so OffsetDateTime.now() is read when info changes, not on each
    // recomposition; a departure that passes while the row stays on screen keeps its value.
    val scheduledTime = remember(info) {
        val scheduledDeparture = info.scheduledDeparture
        // A departure is kept only when it is non-null, isTodayOffset is false and it is not
        // before now; a past departure, or one for which isTodayOffset is true, gives null.
        if(
            scheduledDeparture != null &&
            !scheduledDeparture.isTodayOffset() &&
            !scheduledDeparture.isBefore(OffsetDateTime.now())) {
            scheduledDeparture
        } else {
            null
        }
    }

    // Route alerts merged with the stop-and-route alerts, without duplicates
    val alerts = remember(info) {
        (info.routeLocalizedAlerts + info.stopAndRouteAlerts.localizedAlerts).distinct()
    }

    // Both flags come from the merged list, so route alerts and stop-and-route alerts count the
    // same.
    val alertsEmpty = alerts.isEmpty()
    val hasTotalAlert = alerts.hasTotalAlert()
    Column(
        modifier = Modifier.fillMaxWidth().clickable { onStopClick(info) }
            .padding(vertical = AppTheme.spacing.s),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.sm)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On a disabled row both alert markers are hidden, even when alerts exist.
            RouteBubble(
                shortName = info.route.shortName,
                companyName = info.route.companyZone.name,
                color = parseColor(info.route.color),
                showAlert = !isDisabled && !alertsEmpty,
                hasTotalAlert = !isDisabled && hasTotalAlert
            )
            // Uses the route's long name when headsign is null.
            BodyText(
                text = info.headsign?:info.route.longName,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textSubtle,
                maxLines = 2
            )

            // This check and the one below are opposites, so each row shows either StopTimeText or
            // the scheduled-date label, never both.
            if (scheduledTime == null) {
                StopTimeText(
                    modifier = Modifier,
                    info,
                    referenceTime
                )

            }
        }
        if (scheduledTime != null) {
            LabelText(
                text = stringResource(2131953369, scheduledTime.formatTime() ?: ""),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 56.dp)
            )

        }

        // Uses the same condition as the bubble's alert marker, so the button appears exactly when
        // the marker does and passes on the merged, deduplicated list.
        if (isDisabled.not() && alertsEmpty.not()) {
            ClickableButton(
                modifier = Modifier.padding(horizontal = 56.dp),
                onClick = {
                    onAlertsClick(alerts)
                }
            )
        }

        // The origin marker needs both the caller's isFirstStop flag and a stopIndex of 0 on this
        // entry.
        if (isFirstStop && info.stopIndex == 0) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 56.dp),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = AppTheme.icons.origin.painter(),
                    contentDescription = null,
                    tint = AppTheme.colors.iconTint
                )
                LabelText(text = stringResource(2131953378))
            }
        }

    }
}

@Composable
fun AlertsList(
    modifier: Modifier,
    alerts: List<AlertItem>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s)
    ) {

        TitleText(
            text = stringResource(2131953376),
            color = AppTheme.colors.textPrimary
        )
        // With an empty list only the title is shown; each alert becomes one text field showing
        // alert.text with no leading icon.
        alerts.forEach { alert ->
            plainTextField(
                text = alert.text,
                leadingIcon = null
            )
        }
    }

}
