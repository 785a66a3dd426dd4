/*
 * Keeps a local count that each tap changes before reporting it, so the shown number moves at once
 * without waiting for the caller.
 */
package counter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A labelled counter ([text], "-", the count, "+"): each step (never below 0) hands the new count to [onChanged]. */
@Composable
fun CounterRow(text: String, count: Int, onChanged: (Int) -> Unit) {
    // This is keyed on count: when the caller passes a new count, the local one restarts from it;
    // otherwise taps keep their own value.
    var current by remember(count) { mutableIntStateOf(count) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, Modifier.weight(1f))
        // This is disabled at 0: from 1, one tap gives 0 and reports it, and later taps do
        // nothing. The plus side has no upper limit.
        Text("-", Modifier.clickable(enabled = current > 0) { current -= 1; onChanged(current) }.padding(8.dp))
        Text(current.toString())
        Text("+", Modifier.clickable { current += 1; onChanged(current) }.padding(8.dp))
    }
}
