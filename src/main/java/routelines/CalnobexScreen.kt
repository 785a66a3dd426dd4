/*
 * Hosts the route-lines flow in its own NavHost, which starts at the subzone picker. Picking a
 * subzone navigates to the route-lines destination with that subzone's zone ids, while the open
 * action navigates there with no filter. The route-lines entry parses the ids back from its
 * argument and uses them to choose its back behaviour. Route selection goes out through
 * openRouteDetails.
 */
package routelines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.search.flow.CloseSearchRef
import app.search.flow.OpenRouteDetailsAction
import app.theme.AnimationSpecs
import app.theme.LocalAppColors
import app.calnobex.ui.SubzoneScreen

@Composable
fun CalnobexScreen(
    onBack: () -> Unit,
    closeSearch: CloseSearchRef,
    openRouteDetails: OpenRouteDetailsAction
) {
    val navController = rememberNavController()
    // The theme background colour is painted behind every destination of this host.
    val color = LocalAppColors.current.materialColors.background
    NavHost(
        navController = navController,
        startDestination = CalnobexDestination.RouteLinesCalnobex.route,
        modifier = Modifier
            .fillMaxSize()
            .background(color = color)
    ) {
        composable(
            route = CalnobexDestination.RouteLinesCalnobex.route,
            exitTransition = AnimationSpecs.intSpec,
            popEnterTransition = AnimationSpecs.scaleSpec
        ) {
            SubzoneScreen(
                onDismiss = onBack,
                routeLinesAction = SubzoneRouteLinesAction(navController),
                openAction = OpenCalnobexAction(navController)
            )
        }
        composable(
            route = CalnobexDestination.RouteLines.route,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec,
        ) { entry ->
            val parsedZoneIds = CalnobexDestination.ZoneIdsParser.parseZoneIds(entry)
            // When a filter was parsed, back pops to the previous entry. On the "none" path, back
            // calls the caller's onBack instead and leaves the flow.
            val backHandler: () -> Unit = if (parsedZoneIds != null) {
                PopBackAction(navController)
            } else {
                onBack
            }
            val selectedZoneIds = CalnobexDestination.ZoneIdsParser.parseZoneIds(entry)

            // Keyed on openRouteDetails, so the wrapper is rebuilt only when that action changes.
            val onRouteSelected = remember(openRouteDetails) { RouteSelectAction(openRouteDetails) }
            RouteSelectionScreen(
                zoneIds = selectedZoneIds,
                onBack = backHandler,
                closeSearch = closeSearch,
                onRouteSelected = onRouteSelected,
            )
        }
    }
}
