/*
 * Wraps a labelled confirm button in a class that can be invoked as a composable; it uses the
 * theme's medium horizontal spacing, and pressing it only calls the supplied dismiss callback.
 */
package timerange

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.buttons.labeledButton
import app.theme.LocalAppSpacing

class ConfirmButtonContent(val onDismiss: () -> Unit) {

    @Composable
    operator fun invoke() {
        labeledButton(
            modifier = Modifier.padding(horizontal = LocalAppSpacing.current.medium),
            text = stringResource(R.string.confirm),
            onClick = {
                onDismiss()
            }
        )
    }

}
