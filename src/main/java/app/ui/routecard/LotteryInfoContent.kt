/*
 * Draws the inner row of a route badge: the name on a single line and, when enabled, a small info
 * icon whose click sets the caller's infoState to ProviderInfo. When highlighted, the name uses
 * the alert text color and the icon is tinted with the card color. Otherwise both take
 * textColorFor of the card color, so they stay readable on any route color.
 */
package app.ui.routecard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalIcons
import app.ui.TitleText
import colors.textColorFor

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ColumnScope.LotteryInfoContent(
    isFillWidth: Boolean,
    isHighlighted: Boolean,
    color: Color,
    name: String,
    isInfoVisible: Boolean,
    infoState: MutableState<InfoState>,
) {
    Row(
        modifier = Modifier.padding(
            start = LocalDimensions.current.contentPaddingStart,
            top = LocalDimensions.current.spacing,
            end = LocalDimensions.current.spacing,
            bottom = LocalDimensions.current.spacing,
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false lets the name shrink to leave room for the icon inside the
        // fixed-width card, without stretching past its own measured width.
        var nameModifier = Modifier.weight(1f, fill = false)
        // When the badge does not fill its width, the name scrolls as a marquee instead of being
        // cut off at one line. iterations = 50 caps how many times it loops.
        if (!isFillWidth) {
            nameModifier = nameModifier.basicMarquee(iterations = 50)
        }
        TitleText(
            name,
            modifier = nameModifier.padding(end = LocalDimensions.current.spacing),
            color = if (isHighlighted) LocalColors.current.onAlert else textColorFor(color.toArgb()),
            maxLines = 1,
        )
        // infoState is not owned here. The icon only writes into the caller's state, and the
        // caller decides whether a dialog appears.
        if (isInfoVisible) {
            Icon(
                modifier = Modifier
                    .padding(end = LocalDimensions.current.spacing)
                    .size(16.dp)
                    .providerInfoModifier(infoState),
                painter = LocalIcons.current.Info.painter(),
                contentDescription = "lottery info button",
                tint = if (isHighlighted) color else textColorFor(color.toArgb()),
            )
        }
    }
}
