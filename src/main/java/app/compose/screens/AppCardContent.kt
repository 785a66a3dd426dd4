/*
 * Shows two tappable rows, a phone row and an email row, each a small icon followed by a label,
 * stacked in a padded column. Tapping a row calls its matching callback. Each row fills the
 * column's width, and the column is sized to the widest row, so both rows end up equally wide.
 */
package app.compose.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.ui.AppText
import app.theme.AppTheme

/**
 * An extension on ColumnScope, so it can only be called inside a Column's content. The receiver
 * itself is not used in the body.
 */
@Composable
fun ColumnScope.AppCardContent(
    onCallPressed: () -> Unit,
    onEmailPressed: () -> Unit,
) {
    // IntrinsicSize.Max makes the column as wide as its widest row's natural width. Because each
    // row then uses fillMaxWidth, a short label's row stretches to match the long one, so the tap
    // areas line up.
    Column(
        modifier = Modifier
            .padding(vertical = AppTheme.dimensions.paddingMedium)
            .width(IntrinsicSize.Max)
    ) {
        // clickable comes before padding in the modifier chain, so the padding counts as part of
        // the touch target and the ripple, not just the icon and text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCallPressed.invoke() }
                .padding(
                    vertical = AppTheme.dimensions.paddingSmall,
                    horizontal = AppTheme.dimensions.paddingMedium,
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the label next to it.
            Icon(
                modifier = Modifier.size(16.dp),
                painter = AppTheme.icons.phone.painter(),
                contentDescription = null,
            )
            AppText(
                text = stringResource(R.string.call_center),
                style = AppTheme.typography.body,
            )
        }
        // This row copies the call row's modifiers and arrangement, so change both together to
        // keep them aligned.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onEmailPressed.invoke() }
                .padding(
                    vertical = AppTheme.dimensions.paddingSmall,
                    horizontal = AppTheme.dimensions.paddingMedium,
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = AppTheme.icons.email.painter(),
                contentDescription = null,
            )
            AppText(
                text = stringResource(R.string.email_center),
                style = AppTheme.typography.body,
            )
        }
    }
}
