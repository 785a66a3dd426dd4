/*
 * Picks the vehicle list body from the view model's list state. Error shows a retry view that
 * reloads vehicles, and loading shows a transparent placeholder. Success shows the vehicles sorted
 * by id. Needing login shows an empty list with no-op callbacks and the home navigation action. In
 * the success list, deleting stores a pending delete action in the shared action state, and
 * DeleteVehicleLaunchLambda fills the last callback.
 */
package app.parking.vehicles

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.dialog4.retryErrorView
import app.meep.domain.models.parking.UserVehicle
import app.nav.screens.NavigateToHome
import app.ui.animation.Placeholder
import app.snackbar.SnackbarsHostState

internal class VehicleListContent(private val listContent: NavigateToModifierVehicleLambda, private val listActions: NavigateToAddVehicleLambda, private val screenActions: NavigateToHome, private val dialogState: State<VehicleListViewModel.VehicleListState>, private val viewModel: VehicleListViewModel, private val vehicleState: MutableState<VehicleAction>) : @Composable (SnackbarsHostState) -> Unit {
    @Composable
    public override operator fun invoke(paddingValues: SnackbarsHostState) {
        // A null state, or one that matches no branch, draws nothing.
        val state: VehicleListViewModel.VehicleListState? = dialogState.value;
        if (state == VehicleListViewModel.VehicleListState.Error) {
            retryErrorView(
                modifier = Modifier.fillMaxSize(),
                onRetryClick = ViewModelRefreshLambda(viewModel)
            )
        } else if (state == VehicleListViewModel.VehicleListState.Loading) {
            Placeholder(Modifier.fillMaxWidth(), Color.Transparent)
        } else if (state is VehicleListViewModel.VehicleListState.Success) {
            // The list is read and sorted again on every recomposition; for example, ids 7, null
            // and 3 come out as null, 3, 7.
            val allVehicles: List<UserVehicle> = (dialogState.value as VehicleListViewModel.VehicleListState.Success).listVehicle.sortedWith(VehicleIdComparator<UserVehicle>());
            // remember without keys keeps the first SelectVehicleLambda, so the delete callback
            // stays the same instance across recompositions.
            val onDelete: (UserVehicle) -> Unit = remember{
                SelectVehicleLambda(vehicleState)
            };
            VehicleList(allVehicles, listContent, listActions, onDelete, DeleteVehicleLaunchLambda(viewModel))
        } else if (state is VehicleListViewModel.VehicleListState.NeedLogin) {
            // The list frame is still drawn with no vehicles and callbacks that ignore input, and
            // screenActions takes the place that listActions holds in the success branch.
            VehicleList(
                emptyList(),
                LongConsumerLambda,
                screenActions,
                VehicleNoOpLambda,
                VehicleIgnoreLambda
            )
        }
    }
}
