package favourites.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import app.meep.deeplink.NavRoute.ScreenRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.MeepResource
import app.meep.domain.models.transit.RouteDetailArgs
import app.startup.AccountViewModel
import features.Feature
import selvoro.TransitStopBottomSheet

/**
 * A favourite stop's detail (FeatureRoute.favouriteSelvoRo; written from its caller, the favourites graph): the stop
 * handed on under "resourceItem" in the stop's sheet (selvoro.TransitStopBottomSheet over SelvoRoViewModel: its name,
 * lines and next departures). A departure opens its line (ScreenRoute.transitRoute, as the graph's other route
 * clicks), the stop's link its timetable (SetTimetableStopLambda). The stop map around it (app/stops/ui SelreNo,
 * over another version of StopMapViewModel) stays listed; with no stop handed on, the destination is left.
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
    val sheetState = rememberBottomSheetState(BottomSheetValue.Expanded)
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        content = {},
        sheetContent = {
            TransitStopBottomSheet(
                selectedResource = transit,
                appFeatures = tabs,
                showMap = false,
                isLoading = false,
                onTelroVikActiveChange = {},
                onToggle = {},
                onError = {},
                onShareClick = {},
                onTapAndGoClick = {},
                onCoordinateSelected = {},
                onDismiss = navController::up,
                navigateToTimetable = { SetTimetableStopLambda(repository, navController)(transit.toStop()) },
                onFeatureClick = { args: RouteDetailArgs ->
                    repository.entries.put("routeDetailsArgs", args)
                    navController.navigate(ScreenRoute.transitRoute)
                },
            )
        },
    )
}
