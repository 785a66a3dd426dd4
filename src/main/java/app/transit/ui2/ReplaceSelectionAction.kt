package app.transit.ui2

import androidx.compose.runtime.MutableState
import app.meep.domain.models.stop.Stop

/**
 * Replaces the current selection state with the given set.
 */
class ReplaceSelectionAction(
    private val selectedStops: LinkedHashSet<Stop>,
    private val selectionState: MutableState<PaymentMethodsInfo?>,
) : () -> Unit {
    override fun invoke() {
        // Wraps the same set instance rather than a copy, so later changes to selectedStops show
        // through this state.
        selectionState.value = PaymentMethodsInfo.AvailableMethods(selectedStops)
    }
}
