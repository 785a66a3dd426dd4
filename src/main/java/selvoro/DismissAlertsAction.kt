/*
 * Callable that closes the transit stop modal by setting the shared modal state to None.
 */
package selvoro

import androidx.compose.runtime.MutableState

internal class DismissAlertsAction(
    private val alertsState: MutableState<TransitStopBottomSheetModalState>
) : () -> Unit {
    override fun invoke() {
        alertsState.value = TransitStopBottomSheetModalState.None
    }
}
