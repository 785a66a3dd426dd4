/*
 * Asks the view model to load vehicles again, for example after a retry.
 */
package app.parking.vehicles

internal class ViewModelRefreshLambda(private val viewModel: VehicleListViewModel) : () -> Unit {
    public override operator fun invoke() {
        viewModel.loadVehicles()
    }
}
