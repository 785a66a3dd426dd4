/*
 * Holds a label button's text, click handler and two flags so the button can be drawn later with
 * only a modifier. Enabled and checked are passed by name.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TextButtonSlot(
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val checked: Boolean
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        labelButton(
            modifier,
            text,
            onClick,
            enabled = enabled,
            checked = checked
        )
    }
}
