/*
 * Renders an address row for a trip leg. The address and, when present, a short-formatted time sit
 * side by side inside the content slot of LegIcons.drawLegIcon. The caller's modifier, icon, tint
 * and padding are passed straight through to that call, and both line styles are left null.
 */
package app.transit.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues as ComposeModifierHolder
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.StringText
import app.ui.TertiaryText
import app.meep.format.DateFormatter.formatShortDateTime
import java.time.OffsetDateTime

@Composable
public fun renderAddress(modifier: Modifier, holder: ComposeModifierHolder, address: String, time: OffsetDateTime?, icon: LegDetailsState = LegDetailsState.DESTINATION_ICON, color: androidx.compose.ui.graphics.Color) {
    LegIcons.drawLegIcon(
        modifier = modifier,
        icon = icon,
        tint = color,
        lineStyle = null,
        secondaryLineStyle = null,
        padding = holder,
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the address all the width the time does not use, so a long
                // address wraps instead of pushing the time out of the row.
                TertiaryText(
                    text = address,
                    modifier = androidx.compose.ui.Modifier.weight(1.0f),
                    color = LocalAppColors.current.textProminent
                )
                // A null time adds no time text, so the address stands alone in the row.
                time?.let { StringText(text = it.formatShortDateTime()) }
            }
        }
    )
}
