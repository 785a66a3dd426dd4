/*
 * Draws a row with a title and subtitle on the left and a minus, count and plus group on the
 * right. It keeps its own count, starting from `value`, and reports each step through the
 * callbacks.
 */
package quantity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Written from purchaseScaffold's call: the ticket count stepper (title, subtitle, - count +), never below zero. */
@Composable
fun QuantitySelector(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    value: Int,
    initialValue: Int,
    onValueChange: (Int) -> Unit,
    onIncrease: () -> Unit,
    onDecrease: () -> Unit,
    enabled: Boolean,
) {
    // Keyed on `value`, so the count restarts from whatever the caller passes next. Between such
    // changes, clicks move it locally. Example: value 2, two "+" clicks show 4; if the caller then
    // passes 3, the count becomes 3.
    var count by remember(value) { mutableStateOf(value) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(title)
            Text(subtitle)
        }
        // The button is disabled at 0, so minus never takes the count negative. The count changes
        // first, so onValueChange gets the new number: 3 → 2.
        TextButton(enabled = enabled && count > 0, onClick = { count -= 1; onDecrease(); onValueChange(count) }) { Text("-") }
        Text(count.toString())
        // Plus has no upper bound here; only `enabled` stops it.
        TextButton(enabled = enabled, onClick = { count += 1; onIncrease(); onValueChange(count) }) { Text("+") }
    }
}
