package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.ui.CaptionText

/**
 * Footer of a full-height alert: while [time] is above 0 (and [showTime] is set), the text that
 * [timeConverter] makes of it stands above the [actions].
 */
@Composable
fun ActionsFooter(
    modifier: Modifier,
    showTime: Boolean,
    time: Long,
    timeConverter: (Long) -> String,
    actions: @Composable (Modifier) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s)) {
        if (showTime && time > 0) {
            CaptionText(timeConverter(time), Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
        }
        actions(Modifier.fillMaxWidth())
    }
}
