/*
 * Renders a zone card row with a label that reads the localized zone word, a colon and the zone
 * name, followed by a fixed-size clear icon tinted with the theme's error color. All spacing and
 * colors come from AppTheme.
 */
package app.zone.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.zone.Zone
import app.theme.AppTheme
import app.ui.StringText
import app.ui.TertiaryText

/**
 * Composable body for a zone card, shaped as a column content lambda so it can be passed where a
 * column content slot is expected; scope is not read.
 */
internal class ZoneCardContent(private val zone: Zone): @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The outer row pads by the small spacing and uses that same gap between children,
        // centering the text block and the icon vertically.
        Row(
            modifier = Modifier
                .padding(all = AppTheme.spacing.s),
            horizontalArrangement = Arrangement.spacedBy(space = AppTheme.spacing.s),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f makes Row measure the unweighted 21dp icon first, so the text block only
            // gets the width left over and cannot take the icon's space.
            Row(modifier = Modifier
                .weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                StringText(
                    text = stringResource(R.string.zone) + ": ",
                    color = AppTheme.colors.textProminent,
                )
                TertiaryText(
                    text = zone.name,
                    color = AppTheme.colors.textProminent,
                )
            }
            // With a null contentDescription, accessibility services treat the icon as decorative
            // and announce nothing for it.
            Icon(
                modifier = Modifier
                    .size(size = 21.dp),
                painter = AppTheme.icons.Clear.painter(),
                contentDescription = null,
                tint = AppTheme.colors.materialColors.error
            )
        }
    }
}
