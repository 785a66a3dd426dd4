/*
 * Composable lambda that shows a colored text button whose click callback is built from onSubmit
 * and onTextChange, and rebuilt only when either one changes.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.buttons.ColoredTextButton

internal class ActionButtonLambda(
    private val onSubmit: () -> Unit, private val onTextChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val actionCallback = remember(onTextChange, onSubmit) { SearchActionCallback(onSubmit, onTextChange) }
        ColoredTextButton(onClick = actionCallback)
    }
}
