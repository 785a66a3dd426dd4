/*
 * Chooses a step from the reservation state. Idle and error call the navigator, default pops view
 * model state through resetRef, and any other state is set to default. From such a state, a first
 * call therefore resets to default and a second call pops.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.transit.routedetail.ResetRef
import app.search.flow.NavigateRefreshReference

class ContentHost(
    private val navigator: NavigateRefreshReference,
    private val viewModel: ReserveViewModel,
    private val resetRef: ResetRef,
    private val state: MutableState<ReservationUiState>
) : (() -> Unit) {
    override fun invoke() {
        when (state.value) {
            is ReservationUiState.ReservationIdle, is ReservationUiState.ReservationError ->
                navigator.invoke()
            is ReservationUiState.ReservationDefault -> viewModel.popState(resetRef)
            else -> state.value = ReservationUiState.ReservationDefault
        }
    }
}
