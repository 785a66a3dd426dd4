/*
 * Keeps at most one entry per passenger type in the shared options list. A new selection replaces
 * that type's previous entry, and the draft is then updated with the list.
 */
package app.shuttle.form

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.meep.domain.models.PassengerOptions
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

class PassengerOptionSelectedHandler(
    private val options: SnapshotStateList<PassengerOptions>,
    private val onUpdate: (BookingUiState) -> Unit,
    private val draft: BookingUiState
) : Function1<PassengerOptions, Unit> {
    public override operator fun invoke(passengerOption: PassengerOptions) {
        options.removeIf { it.typeOfPassenger == passengerOption.typeOfPassenger }
        // A count of zero only removes the entry, e.g. choosing 2 adults and then 0 adults leaves
        // no adult entry.
        if (passengerOption.count != 0) options.add(passengerOption)
        onUpdate(draft.copy(passengerOptions = options))
    }
}
