package favourites.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.MeepResource
import app.startup.AccountViewModel
import features.Feature
import selvoro.StopDepartures

/**
 * A favourite stop's detail (FeatureRoute.favouriteSelvoRo; written from its caller, the favourites
 * graph): the stop handed on under "resourceItem" with its next departures (selvoro.StopDepartures
 * over SelvoRoViewModel). The stop map around it (app/stops/ui SelreNo, over another version of
 * StopMapViewModel) stays listed; with no stop handed on, the destination is left.
 */
@Composable
fun ResourceItemRouteContent(
    repository: NavStateViewModel,
    navController: NavigationHandler,
    fragment: FragmentManager,
    viewModel: AccountViewModel,
    tabs: List<Feature>,
) {
    val transit = remember { repository.entries["resourceItem"] as? MeepResource.Item.Single.Transit }
    if (transit == null) {
        LaunchedEffect(Unit) { navController.up() }
        return
    }
    Surface(Modifier.fillMaxSize()) {
        StopDepartures(transit.id, transit.companyZone.id, transit.getStopName(false))
    }
}
