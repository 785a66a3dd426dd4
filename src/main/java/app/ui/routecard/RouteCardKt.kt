/*
 * Renders a transit route as a badge: an optional mode icon beside a 100dp colored card holding
 * the route name, wrapped in a warning bubble when alerts are shown. RouteCard maps a Route and
 * the injected AppConfiguration onto RouteBadge's flags. RouteBadge owns the infoState that the
 * card's info icon sets and the dialog reads. Setting the state to ProviderInfo shows the dialog,
 * and either its button or a dismiss returns it to None.
 */
package app.ui.routecard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.AppConfiguration
import app.meep.common.models.cards.BubbleType
import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.transit.Route
import app.ui.bubble.BubbleBadge
import ui.AppCard
import app.dialog3.AlertDialog
import icons.IconResource
import app.theme.LocalBorders
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.util2.toColor
import app.meep.icons.iconForMode
import org.koin.compose.koinInject

@Composable
internal fun RouteCard(
    modifier: Modifier = Modifier,
    route: Route,
    isSelected: Boolean = false,
    isExpanded: Boolean = false,
    showAlerts: Boolean = true,
) {
    // Injected through Koin; only its showTransitItemInfo flag is used here.
    val appConfig: AppConfiguration = koinInject()
    // With showAlerts false, both alert flags are false, so routes with alerts get neither a
    // bubble nor a highlight. The bubble needs any alert, while the highlight needs alerts for
    // which hasTotalAlert is true. isFillWidth = false keeps the name marquee active.
    RouteBadge(
        modifier = modifier,
        icon = route.transportMode.iconForMode(),
        name = route.shortName,
        companyZoneName = route.companyZone.name,
        color = route.color.toColor(),
        isBubbleVisible = showAlerts && route.allAlerts.isNotEmpty(),
        isHighlighted = showAlerts && route.allAlerts.hasTotalAlert(),
        isInfoVisible = appConfig.showTransitItemInfo(),
        isFillWidth = false,
    )
}

/**
 * The default isInfoVisible also reads AppConfiguration from Koin, so callers that omit it get the
 * same setting RouteCard passes explicitly.
 */
@Composable
internal fun RouteBadge(
    modifier: Modifier = Modifier,
    icon: IconResource? = null,
    name: String,
    companyZoneName: String,
    color: Color,
    isBubbleVisible: Boolean = false,
    isHighlighted: Boolean = false,
    isInfoVisible: Boolean = koinInject<AppConfiguration>().showTransitItemInfo(),
    isFillWidth: Boolean = false,
) {
    // Remembered per badge, so each badge keeps its own dialog state across recompositions,
    // starting hidden.
    val infoState = remember { mutableStateOf<InfoState>(InfoState.None) }
    Box(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null icon leaves only the card. The icon is decorative, so it has no content
            // description.
            if (icon != null) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = icon.painter(),
                    contentDescription = null,
                    tint = LocalColors.current.icon,
                )
            }
            BubbleBadge.BubbleBadgeContent(
                bubbleType = if (isBubbleVisible) BubbleType.WARNING else BubbleType.NONE
            ) {
                // When highlighted, the card swaps its route color for the alert background and
                // gains a thin border. Otherwise takeIf yields a null border.
                AppCard(
                    modifier = Modifier.width(100.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = if (isHighlighted) LocalColors.current.alertBackground else color,
                    border = BorderStroke(LocalBorders.current.thin, LocalColors.current.border)
                        .takeIf { isHighlighted },
                ) {
                    // Receives infoState so the info icon inside can open the dialog owned by this
                    // badge.
                    LotteryInfoContent(
                        isFillWidth = isFillWidth,
                        isHighlighted = isHighlighted,
                        color = color,
                        name = name,
                        isInfoVisible = isInfoVisible,
                        infoState = infoState,
                    )
                }
            }
        }
        // The dialog is composed only while the state is ProviderInfo. Its message is formatted
        // with the route name, and its content shows companyZoneName. Both the button and
        // dismissal reset the state to None, which removes the dialog on the next recomposition.
        if (infoState.value is InfoState.ProviderInfo) {
            AlertDialog(
                title = stringResource(2131953367),
                message = stringResource(2131953366, name),
                buttonText = stringResource(2131953365),
                content = { NameText(companyZoneName) },
                onButtonClick = { infoState.value = InfoState.None },
                onDismiss = { infoState.value = InfoState.None },
            )
        }
    }
}
