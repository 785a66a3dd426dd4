/*
 * A callback that stores a stop under the "timetableStopInfo" entry key and then navigates to the
 * veldaDor screen route, writing before navigating.
 */
package favourites.nav

import app.meep.domain.models.stop.Stop
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.NavRoute.ScreenRoute

class SetTimetableStopLambda(
    private val viewModel: NavStateViewModel,
    private val navigationHandler: NavigationHandler,
) : (Stop) -> Unit {

    override fun invoke(stop: Stop) {
        viewModel.entries.put("timetableStopInfo", stop)
        navigationHandler.navigate(ScreenRoute.veldaDor)
    }
}
