/*
 * Draws an alert card with an optional icon bubble, a title and subtitle, a button that opens the
 * alerts, a time badge and a wrapping row of action tags. The shared alertState decides whether
 * the alerts dialog shows: the button sets it to Alert, and dismissing the dialog sets it back to
 * None. While card.isLoading, the header row, title and time badge are drawn as placeholders. The
 * content is an operator extension on ColumnScope, so an instance is called like a function from
 * inside a Column.
 */
package cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.image.Icon
import app.button.ClickableButton
import app.button.InformativeTag
import app.button.InformativeTagModel
import dialog.showLocalizedAlerts
import app.ui.routecard.Bubble
import app.meep.common.models.cards.BubbleType
import app.location.state.LocationState
import app.placeholder.placeholder
import app.ui.StringText
import app.title.SubtitleText
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.time.display.TimeCard

/**
 * The caller owns alertState, and any write to it recomposes the part of this card that reads it,
 * so outside code can also open or close the dialog.
 */
class AlertCardContent(
    val card: LocationState,
    val alerts: List<LocalizedAlert>,
    val icons: List<Icon>?,
    val compact: Boolean,
    val actions: List<InformativeTagModel>,
    val title: String,
    val subtitle: String?,
    val alertState: MutableState<AlertState>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun ColumnScope.invoke() {
        val spacing = LocalAppSpacing.current
        Column(
            modifier = Modifier.padding(spacing.contentPadding)
        ) {
            Row(
                modifier = Modifier.placeholder(visible = card.isLoading).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A null icon list leaves out the bubble entirely; otherwise the whole list goes
                // to Bubble, which uses the warning style only when compact is true.
                icons?.let { icon ->
                    Bubble(
                        icon = icon, iconResource = null,
                        color = LocalAppColors.current.materialColors.background,
                        type = if (compact) BubbleType.WARNING else BubbleType.NONE
                    )
                }

                Column(
                    modifier = Modifier.padding(start = spacing.contentPadding)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight with fill gives this column all the width the time badge leaves
                        // over, so a long title wraps within two lines instead of pushing the
                        // badge off the row.
                        Column(
                            modifier = Modifier.weight(1f, fill = true),
                            verticalArrangement = Arrangement.spacedBy(spacing.lineSpacing)
                        ) {
                            StringText(
                                text = title,
                                modifier = Modifier.placeholder(visible = card.isLoading),
                                maxLines = 2
                            )

                            if (subtitle != null) {
                                SubtitleText(text = subtitle, subtitle = null)
                            }

                            // Opens the alerts dialog below
                            if (alerts.isNotEmpty()) {
                                // The button exists only when there is at least one alert; the
                                // remembered lambda is created once and just sets the shared state
                                // to Alert.
                                ClickableButton(
                                    modifier = Modifier.padding(top = spacing.itemSpacing),
                                    onClick = remember { { alertState.value = AlertState.Alert } },
                                )
                            }
                        }

                        TimeCard.TimeCardWithDefaults(
                            modifier = Modifier.placeholder(visible = card.isLoading),
                            timeText = card.distanceTimeFromUserOrCenterToResource
                        )
                    }

                    // FlowRow moves tags onto new lines when they no longer fit the width; with no
                    // actions, the whole row and its top padding are skipped.
                    if (actions.isNotEmpty()) {
                        FlowRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = spacing.contentPadding),
                            horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing)
                        ) {
                            actions.forEach { action ->
                                InformativeTag(text = action.text, icon = action.icon, tag = action.color)
                            }
                        }
                    }
                }
            }

            // Reading alertState.value here subscribes to it, so the dialog appears on the
            // recomposition after the click and goes away once onDismiss resets the state to None.
            if (alertState.value is AlertState.Alert) {
                showLocalizedAlerts(
                    alerts = alerts,
                    onDismiss = remember { { alertState.value = AlertState.None } }
                )
            }
        }
    }
}
