/*
 * Restart lambda for the PassengerCounter composable. It holds the passenger, its index and count,
 * and the select, increment and decrement handlers of an earlier call, and calls PassengerCounter
 * again with them when Compose recomposes that scope.
 */
package app.shuttle.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.Passenger

class ScreenRecomposer3(
    private val index: Int,
    private val passenger: Passenger,
    private val count: Int,
    private val onSelect: PassengerOptionSelectedHandler,
    private val onIncrement: IncrementPassengerHandler,
    private val onDecrement: DecrementPassengerHandler,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changedFlags argument is unused; the stored flags, with the lowest bit forced on, go
     * through updateChangedFlags.
     */
    public override operator fun invoke(composer: Composer, changedFlags: Int) {
        PassengerCounter(
            index = index,
            passenger = passenger,
            count = count,
            onSelect = onSelect,
            onIncrement = onIncrement,
            onDecrement = onDecrement,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
