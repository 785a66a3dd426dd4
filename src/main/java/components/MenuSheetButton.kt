/*
 * Stacks a menu sheet's two full-width actions in a padded Column, with the theme's extra-small
 * spacing between them.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.AppTheme
import app.ui.buttons.button
import app.ui.buttons.outlinedButton

/**
 * The action of a menu sheet: a full-width button labelled [text] over an outlined exit button that calls [onDismiss].
 */
@Composable
fun MenuSheetButton(text: String, onDismiss: () -> Unit, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.s),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs),
    ) {
        button(modifier = Modifier.fillMaxWidth(), text = text, onClick = onClick)
        // The exit label comes from the app's string resources, so the caller supplies only the
        // primary label; both callbacks go straight to their buttons.
        outlinedButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.exit), onClick = onDismiss)
    }
}
