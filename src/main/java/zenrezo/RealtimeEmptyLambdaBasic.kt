/*
 * Composable lambda that shows StopHeader with no modifier for captured realtime info, telling it
 * whether basic route data exists.
 */
package zenrezo

import androidx.compose.runtime.Composer

import app.meep.domain.models.stop.StopRealtimeInfo
import app.meep.domain.models.transit.StopRoutesBasic

class RealtimeEmptyLambdaBasic(val info: StopRealtimeInfo, val basic: StopRoutesBasic?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skips the group when no input changed and the composer allows skipping.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val hasRoutes = basic != null
            StopHeader(null, info, hasRoutes, composer, 64)
        }
    }
}
