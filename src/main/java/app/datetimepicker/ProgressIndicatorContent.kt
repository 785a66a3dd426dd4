/*
 * Shows a single full-width update button inside an animated-visibility scope; pressing it only
 * calls onDismiss, and the button holds no other state.
 */
package app.datetimepicker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.meep.R
import app.ui.buttons.button
import app.theme.AppTheme
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class ProgressIndicatorContent(
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Uses the theme spacing value s on the start, top and end sides and leaves the bottom
        // unpadded.
        val spacing = AppTheme.LocalAppSpacing.current.s
        button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacing, top = spacing, end = spacing, bottom = 0.dp),
            text = stringResource(id = R.string.update),
            onClick = {
                onDismiss()
            }
        )
    }
}
