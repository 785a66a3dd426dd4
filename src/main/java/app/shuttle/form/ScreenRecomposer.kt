/*
 * Restart lambda for the PassengerSection composable. It holds the arguments of an earlier call,
 * and when Compose recomposes that scope it calls PassengerSection again with them and the new
 * Composer.
 */
package app.shuttle.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import liststate.ListState

class ScreenRecomposer(
    private val state: ShuttleFormState.FormState,
    private val viewModelState: BookingUiState,
    private val repository: ListState,
    private val callbacks: ReserveApi,
    private val actions: StopPickerClickHandler,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    public override operator fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is ignored. The stored flags get their lowest bit set, which
        // marks the call as forced, and are passed through updateChangedFlags.
        PassengerSection(
            state = state,
            viewModelState = viewModelState,
            repository = repository,
            callbacks = callbacks,
            actions = actions,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
