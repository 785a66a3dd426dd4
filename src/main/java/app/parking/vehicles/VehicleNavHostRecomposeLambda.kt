/*
 * Composable wrapper that keeps vehicleNavHost's arguments and renders the host with them each
 * time it is invoked.
 */
package app.parking.vehicles

import androidx.compose.runtime.Composable
import app.nav.screens.NavigateToHome

class VehicleNavHostRecomposeLambda(
    private val viewModel: () -> Unit,
    private val showBack: Boolean,
    private val callbacks: NavigateToHome
) {
    @Composable
    operator fun invoke() {
        vehicleNavHost(viewModel, showBack, callbacks)
    }
}
