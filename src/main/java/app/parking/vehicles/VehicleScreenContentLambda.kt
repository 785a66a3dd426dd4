/*
 * Captures a plain callback, the modify and add navigation lambdas and a home navigator, and
 * renders VehicleScreen with them, in that order, when invoked.
 */
package app.parking.vehicles

import androidx.compose.runtime.Composable
import app.nav.screens.NavigateToHome

class VehicleScreenContentLambda(val state: () -> Unit, val callbacks: NavigateToModifierVehicleLambda, val labels: NavigateToAddVehicleLambda, val actions: NavigateToHome) :
    @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        VehicleScreen(
            this.state,
            this.callbacks,
            this.labels,
            this.actions,
        )
    }
}
