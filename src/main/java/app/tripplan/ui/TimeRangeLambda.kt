package app.tripplan.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.OffsetDateTime

// Recomposition entry point that re-runs the time info with the caller's changed flags
class TimeRangeLambda(
    val modifier: Modifier,
    val startTime: OffsetDateTime,
    val endTime: OffsetDateTime,
    val changed: Int,
) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer?, recomposeFlags: Int) {
        // Bit 0 of changed is forced on so the time info recomposes; the incoming recomposeFlags
        // value is not consulted.
        showTimeInfo(modifier, startTime, endTime, composer, updateChangedFlags(changed or 1))
    }
}
