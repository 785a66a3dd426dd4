package app.parking.vehicles

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav.screens.NavigateToHome

/**
 * Self-contained NavHost for vehicle management.
 * NavController, NavHost, and all screens are created internally.
 *
 * @param showBack Passed on to VehicleEditContent on the add-vehicle screen.
 */
@Suppress("FunctionName")
@Composable
fun vehicleNavHost(
    viewModel: () -> Unit,
    showBack: Boolean,
    callbacks: NavigateToHome
) {
    // The controller is remembered, so it and its back stack survive recomposition as long as this
    // call stays in the composition.
    val navController = rememberNavController()
    // The graph builder receives the same controller, so all navigation from the screens stays
    // inside this host; it starts at the vehicles list.
    NavHost(
        navController = navController,
        startDestination = VehicleRoute.VehiclesList.route,
        modifier = Modifier.fillMaxSize(),
        builder = VehicleNavGraph(viewModel, callbacks, navController, showBack)
    )
}
