/*
 * Composable lambda body that draws one full-width button whose click runs the captured
 * ResetAfterDelayLauncher, using the captured text, enabled and focused flags.
 */
package app.dialog3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.buttons.button

class TextContentLambda(
    val text: String,
    val fieldStyle: ResetAfterDelayLauncher,
    val enabled: Boolean,
    val focused: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Compose skip check: the button is drawn unless the changed bits mark the inputs as
        // unchanged and the composer can skip, in which case the previous output is reused.
        if ((changed and 0xB) != 2 || !composer.skipping) {
            val fillMaxWidth = Modifier.fillMaxWidth()
            button(
                modifier = fillMaxWidth,
                text = text,
                onClick = fieldStyle,
                null,
                enabled = enabled,
                focused = focused,
                0L,
                0L,
                null,
                null,
                null,
                composer = composer,
                changed = 6,
                0,
                default = 1992,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
