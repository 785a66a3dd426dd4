/*
 * Wraps the fare list in FareListHost with the given host state, reading the Android context
 * during composition so the interval lines can resolve string resources.
 */
package reserve.checkout

import app.meep.domain.models.fares.PriceByInterval
import host.HostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun FareList(
    title: String,
    intervals: List<PriceByInterval>,
    hostState: HostState,
) {
    val context = LocalContext.current
    FareListHost(hostState) {
        showPriceByIntervals(title, intervals, context)
    }
}
