/*
 * A callback that stores a coordinate under the "searchDestination" entry key and then opens the
 * search screen; the put comes first, so the value is there when search opens.
 */
package favourites.nav

import app.meep.domain.models.coordinate.Coordinate
import app.startup.AccountViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.NavRoute.ScreenRoute

class SetSearchOriginLambda(
    private val navigationHandler: NavigationHandler,
    private val viewModel: AccountViewModel,
) : (Coordinate) -> Unit {

    override fun invoke(destinationCoordinate: Coordinate) {
        viewModel.navStateViewModel.entries.put("searchDestination", destinationCoordinate)
        navigationHandler.navigate(ScreenRoute.search)
    }
}
