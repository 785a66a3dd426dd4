/*
 * Restart lambda for the ShuttleDataFields composable. It holds the draft, the callbacks and the
 * flags of an earlier call, and replays that call with the Composer it is given. The onChange
 * callback is passed on as onUpdate.
 */
package app.shuttle.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

class ScreenRecomposer2(
    private val draft: BookingUiState,
    private val onBack: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onChange: (BookingUiState) -> Unit,
    private val callbacks: PaymentService,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changedFlags argument is unused; only the stored flags, with the lowest bit set, are
     * passed through updateChangedFlags.
     */
    public override operator fun invoke(composer: Composer, changedFlags: Int) {
        ShuttleDataFields(
            draft = draft,
            onBack = onBack,
            onConfirm = onConfirm,
            onUpdate = onChange,
            callbacks = callbacks,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
