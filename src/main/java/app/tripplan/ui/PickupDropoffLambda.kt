package app.tripplan.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.OffsetDateTime

// Recomposition entry point that re-runs the time info with the caller's changed flags
class PickupDropoffLambda(
    val modifier: Modifier,
    val startTime: OffsetDateTime,
    val endTime: OffsetDateTime,
    val changed: Int,
) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer?, recomposeFlags: Int) {
        // Same call as the time range entry point: bit 0 forces recomposition of the time info,
        // recomposeFlags unused.
        showTimeInfo(modifier, startTime, endTime, composer, updateChangedFlags(changed or 1))
    }
}
