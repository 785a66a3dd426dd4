/*
 * Keeps one call's arguments so it can be replayed as a (Composer, Int) function; the Int passed
 * in is ignored in favour of the saved mask.
 */
package zenrezo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.meep.domain.models.stop.StopRealtimeInfo

// Recomposes StopHeader with the captured arguments
class RealtimeInfoWrapper(val modifier: Modifier?, val info: StopRealtimeInfo, val hasRoutes: Boolean, val changed: Int,) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit of the saved mask, marking the replay as forced, then normalises it.
        val flags = updateChangedFlags(changed or 1)
        StopHeader(modifier, info, hasRoutes, composer, flags)
    }
}
