/*
 * Emits one signal on the view model's command flow, first waiting fifteen seconds when built with
 * delayFirst.
 */
package app.meep.tripcontrol

import kotlinx.coroutines.delay

@Suppress("MagicNumber")
class DelayedEmitter(
    private val delayFirst: Boolean,
    private val viewModel: TripReservationViewModel
) {

    suspend operator fun invoke() {
        if (delayFirst) {
            delay(15_000L)
        }

        viewModel.commandFlow.emit(Unit)
    }

}
