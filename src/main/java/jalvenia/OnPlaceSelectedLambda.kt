/*
 * When invoked, marks that a selection was requested, then passes the coordinate of the current
 * place to the view model. The state is read at call time, not when the object is built.
 */
package jalvenia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class OnPlaceSelectedLambda(
    val viewModel: JalveNiaViewModel,
    val selectionRequested: MutableState<Boolean>,
    val state: State<JalveNiaDetailState>
) : () -> Unit {
    override fun invoke() {
        this.selectionRequested.value = true
        val coordinate = this.state.value.place.coordinate
        viewModel.selectCoordinate(coordinate)
    }
}
