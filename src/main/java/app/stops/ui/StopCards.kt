/*
 * Renders stops as cards in a scrollable list. StopList drops entries sharing a zone-plus-id key,
 * then passes each remaining stop to StopCard with callbacks bound to that stop, so the caller's
 * handlers get the stop or its localized alerts. StopCard derives warning state from the stop's
 * alerts once per stop value and shows the name, a favourite icon, a stop-number label, an alerts
 * button and route chips. All spacing comes from the app theme's spacing scale.
 */
package app.stops.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.common.models.cards.BubbleType
import app.meep.domain.models.alerts.LocalizedAlert
import app.meep.domain.models.alerts.hasTotalAlert
import app.favourites.model.FavouritableStopUI
import app.logging.AppLogger
import app.button.ClickableButton
import app.theme.LocalAppSpacing
import app.theme.getColors
import app.theme.getSpacing
import ui.AppCard
import app.ui.ButtonText
import app.ui.routecard.Bubble
import app.ui.LabelText
import app.ui.layout.FixedSpacer
import icons.Icons

/**
 * Card for one stop; clicking the card runs clickAction, tapping the favourite icon runs
 * longClickAction, and the alerts button runs alertsAction.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StopCard(
    favouritableStopUI: FavouritableStopUI,
    clickAction: () -> Unit,
    longClickAction: () -> Unit,
    alertsAction: () -> Unit,
) {
    // Keyed on the stop, so both flags are recomputed only when a different stop value arrives,
    // not on every recomposition.
    val showWarning = remember(favouritableStopUI) { favouritableStopUI.allAlerts.isNotEmpty() }
    // A total alert greys out the bubble, while any alert at all adds the warning badge.
    val showTotalAlert = remember(favouritableStopUI) { favouritableStopUI.allAlerts.hasTotalAlert() }
    AppCard(onClick = clickAction) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(getSpacing().s),
            horizontalArrangement = Arrangement.spacedBy(getSpacing().xs),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets this column take all width left over in the row.
            Column(
                modifier = Modifier.weight(weight = 1f, fill = true),
                verticalArrangement = Arrangement.spacedBy(getSpacing().s)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(getSpacing().s)
                ) {
                    Bubble(
                        icon = favouritableStopUI.icons,
                        iconResource = null,
                        color = getColors().contentBase,
                        type = if (showWarning) BubbleType.WARNING else BubbleType.NONE,
                        isGrayscale = showTotalAlert
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(getSpacing().xxs)) {
                        Row {
                            // The name takes the remaining width, so the favourite icon stays at
                            // the row's end even for names wrapping to three lines.
                            ButtonText(
                                text = favouritableStopUI.name,
                                modifier = Modifier.weight(weight = 1f, fill = true),
                                maxLines = 3
                            )
                            // The filled icon is shown when isFavourite is true, otherwise the
                            // outlined one.
                            Icon(
                                painter = if (favouritableStopUI.isFavourite) Icons.favouriteFilled.painter() else Icons.favouriteOutlined.painter(),
                                contentDescription = "",
                                modifier = Modifier.size(16.dp).composed {
                                    // An unbounded 16 dp ripple matches the 16 dp icon size, and
                                    // the interaction source is remembered so it survives
                                    // recomposition.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = false, radius = 16.dp),
                                        enabled = true,
                                        onClick = longClickAction
                                    )
                                },
                                tint = getColors().contentBase
                            )
                        }
                        // With a stop number, a formatted resource receives it as its argument; a
                        // null number falls back to a fixed resource string.
                        LabelText(
                            text = favouritableStopUI.stopNumber?.let { stringResource(2131951770, it) }
                                ?: stringResource(2131953264)
                        )
                        // The alerts button appears only when localized alerts exist, even though
                        // the warning badge depends on allAlerts.
                        if (favouritableStopUI.localizedAlerts.isNotEmpty()) {
                            FixedSpacer(getSpacing().xs)
                            ClickableButton(onClick = alertsAction)
                        }
                    }
                }
                // The route chips row is omitted entirely when the stop has no routes, so the
                // column adds no empty gap.
                if (favouritableStopUI.routes.isNotEmpty()) {
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(getSpacing().xs)
                    ) {
                        RouteChipsRow(stop = favouritableStopUI)
                    }
                }
            }
        }
    }
}

/**
 * List of stop cards whose callbacks report which stop, or which stop's alerts, the user acted on.
 */
@Composable
fun StopList(
    modifier: Modifier,
    favouritableStops: List<FavouritableStopUI>,
    onStopClick: (FavouritableStopUI) -> Unit,
    onStopLongClick: (FavouritableStopUI) -> Unit,
    onStopAlertTagClick: (List<LocalizedAlert>) -> Unit,
) {
    // One spacing value serves as both the padding on all four sides and the gap between cards.
    val padding = LocalAppSpacing.current.s
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(padding, padding, padding, padding),
        verticalArrangement = Arrangement.spacedBy(padding),
    ) {
        // LazyColumn needs unique keys, so the first stop per zone-plus-id string is kept; for
        // example, two stops with zone Z and id 7 both give Z7, and only the first is shown.
        val items = favouritableStops.distinctBy { it.companyZoneId.value + it.id }
        // When the size shrinks, duplicates existed, and the leftover entries are logged.
        if (items.size != favouritableStops.size) {
            AppLogger.instance.info("Repeated items in LazyList: ${favouritableStops - items.toSet()}")
        }
        // Uses the same concatenation as the dedup above, which keeps keys unique among the items.
        val key: (index: Int) -> String = { index -> items[index].companyZoneId.value + items[index].id }
        // Each callback reads items[it] when invoked, passing the deduplicated stop for that
        // index.
        items(items.size, key = key) {
            StopCard(
                favouritableStopUI = items[it],
                clickAction = { onStopClick(items[it]) },
                longClickAction = { onStopLongClick(items[it]) },
                alertsAction = { onStopAlertTagClick(items[it].localizedAlerts) },
            )
        }
    }
}
