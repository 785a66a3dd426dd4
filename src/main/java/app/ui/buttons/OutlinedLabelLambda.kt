/*
 * Holds the arguments of a CountdownButtonContent call so that call can run again as a composable
 * with no parameters. Invoking it passes the stored modifier, colors, formatter, text style, steps
 * and content by position, in that order.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composition.KeyedComposable
import androidx.compose.ui.text.TextStyle

class OutlinedLabelLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val thumbColor: Long,
    val valueFormatter: (Long) -> String,
    val labelColor: Long,
    val textStyle: TextStyle,
    val steps: Int,
    val content: KeyedComposable,
    // Compose's changed flags and default mask of the restarted call.
    val changedFlags: Int,
    val otherChangedFlags: Int
) {
    @Composable
    operator fun invoke() {
        CountdownButtons.CountdownButtonContent(
            modifier, enabled, thumbColor, valueFormatter,
            labelColor, textStyle, steps, content
        )
    }
}
