package navgraph

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.startup.AccountViewModel
import features.Feature

/**
 * Adds the trips tab's destinations (tickets, trip status and the realtime screens of reserves) to the root graph.
 */
class TripsNavGraph(
    private val navStateViewModel: NavStateViewModel,
    private val navigator: NavigationHandler,
    private val fragment: FragmentActivity,
    private val accountViewModel: AccountViewModel,
    private val tabs: List<Feature>,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        // The tab's start, ListRoute.tripHistory, has no Compose screen here: the trip history is
        // app/meep/tripHistory's TripHistoryFragment (joins when app/meep/tripHistory is in the build).
        // joins when app/ui/components is in the build
        // graph.composable(ListRoute.showTicket) { with(ShowTicketRouteContent(accountViewModel)) { invoke(it) } }
        // joins when app/tripplan/ui is in the build
        // graph.composable(ListRoute.tripFinished) { with(TripStatusRouteContent(accountViewModel)) { invoke(it) } }
        // joins when app/meep/map (ReserveDetailScreen) is in the build
        // graph.composable(ListRoute.scooterReserve, content = ReserveRouteContent2(
        //     navStateViewModel, navigator, fragment.supportFragmentManager, accountViewModel, tabs, ContextRegisterLambda(fragment)))
        // joins when app/meep/tripcontrol is in the build
        // graph.composable(ListRoute.scooterRealtime, content = CompanyZoneLegRouteContent(fragment.supportFragmentManager, accountViewModel))
        // joins when app/meep/vtc is in the build
        // graph.composable(ListRoute.vtcRealtime) { with(ReserveRouteContentAlt(fragment.supportFragmentManager, accountViewModel)) { invoke(it) } }
        // joins when app/ondemand is in the build
        // graph.composable(ListRoute.tjOnDemandRealtime) { with(ReserveRouteContent(fragment.supportFragmentManager, accountViewModel)) { invoke(it) } }
    }
}
