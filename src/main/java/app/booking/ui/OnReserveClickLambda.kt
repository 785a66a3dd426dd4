/*
 * Starts a reserve check on the view model's IO scope for the reserve carried by a MaskInfo search
 * state.
 */
package app.booking.ui

import app.meep.domain.models.reserve.Reserve
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal class OnReserveClickLambda(
    private val viewModel: ReserveViewModel,
    private val state: SearchState,
) : Function0<Unit> {
    override fun invoke() {
        // The state given at construction must be MaskInfo or the cast fails, and it is a fixed
        // value, so later state changes are not seen.
        val reserve: Reserve = (state as SearchState.MaskInfo).reserve
        viewModel.ioCoroutineScope.launch {
            checkReserve(
                viewModel = viewModel,
                reserve = reserve,
            )
        }
    }
}
