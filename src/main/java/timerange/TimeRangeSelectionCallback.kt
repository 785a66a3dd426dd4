/*
 * Acts as a no-argument callback that forwards the range only when the current selection is a
 * SelectedRange whose range is non-null.
 */
package timerange

import androidx.compose.runtime.State
import app.meep.domain.models.time.TimeRange

class TimeRangeSelectionCallback(
    private val valueState: State<Selection>,
    private val onRangeSelected: (TimeRange) -> Unit
) : () -> Unit {

    override fun invoke() {
        (valueState.value as? Selection.SelectedRange)?.let {
            it.range?.let(onRangeSelected)
        }
    }
}
