/*
 * Emits one tag per item inside a FlowRow, each with small bottom padding so wrapped lines of tags
 * stay vertically separated.
 */
package cards

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.TagFromModel
import app.button.InformativeTagModel
import app.theme.AppTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.FlowRowPaddedItems(items: List<InformativeTagModel>) {
    items.forEach {
        TagFromModel(
            modifier = Modifier.padding(bottom = AppTheme.spacing.s),
            data = it
        )
    }
}
