package app.transit.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.layout.ComposeModifierHolder
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.StringText
import app.ui.TertiaryText
import app.util.DateFormatter
import java.time.OffsetDateTime

@Composable
public fun renderAddress(modifier: Modifier, holder: ComposeModifierHolder, address: String, time: OffsetDateTime?, icon: LegDetailsState = LegDetailsState.DESTINATION_ICON, color: Long) {
    LegIcons.drawLegIcon(
        modifier = modifier,
        icon = icon,
        legColor = color,
        leftPadding = null,
        lineStyle = null,
        holder = holder,
        legHeader = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1 lets the address take the remaining width, so the time keeps its
                // natural size at the end of the row.
                TertiaryText(
                    text = address,
                    modifier = androidx.compose.ui.Modifier.weight(1.0f),
                    color = LocalAppColors.current.textProminent
                )
                // A null time leaves the row with the address alone.
                time?.let { StringText(text = DateFormatter.formatDateTime(it)) }
            }
        }
    )
}
