package app.tripplan.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.meep.domain.models.tripplan.Status
import java.time.OffsetDateTime

// Recomposition entry point that re-runs the status card with the caller's changed flags
class TripStatusCardLambda(
    val modifier: Modifier,
    val tripStatus: Status,
    val startTime: OffsetDateTime,
    val endTime: OffsetDateTime,
    val changed: Int,
) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer?, recomposeFlags: Int) {
        // Or-ing 1 into changed forces the status card to recompose with the captured arguments;
        // recomposeFlags is ignored here.
        showStatus(modifier, tripStatus, startTime, endTime, composer, updateChangedFlags(changed or 1))
    }
}
