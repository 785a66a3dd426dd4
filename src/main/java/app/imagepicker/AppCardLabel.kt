/*
 * Draws one full-width button in the theme's error colour, labelled with app_card_label; tapping
 * it runs the OnDismissClick, which logs the cancel event and then calls its onConfirm callback.
 */
package app.imagepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.buttons.button
import app.theme.AppTheme

internal class AppCardLabel(private val action: OnDismissClick) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        button(
            text = stringResource(R.string.app_card_label),
            containerColor = AppTheme.colors.error,
            modifier = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.spacing.s)
                    .align(Alignment.CenterHorizontally)
            },
            onClick = action,
        )
    }
}
