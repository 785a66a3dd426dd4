/*
 * Holds the arguments of a CountdownButton call so that call can run again as a composable with no
 * parameters. Invoking it passes the eleven stored values by position, so their order must match
 * CountdownButton's parameter order.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class SliderWithLabelLambda(
    val modifier: Modifier,
    val enabled: Boolean,
    val label: String,
    val onClick: () -> Unit,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val labelColor: Long,
    val valueFormatter: (Long) -> String,
    val valueColor: Long,
    val textStyle: TextStyle,
    val steps: Int,
    // Compose's changed flags and default mask of the restarted call.
    val changedFlags: Int,
    val otherChangedFlags: Int
) {
    @Composable
    operator fun invoke() {
        CountdownButton(
            modifier, enabled, label, onClick, readOnly, singleLine,
            labelColor, valueFormatter, valueColor, textStyle, steps)
    }
}
