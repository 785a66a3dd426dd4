/*
 * Coroutine body that emits Unit into the view model's commandChannel, first waiting 15000 ms when
 * delayFirst is true.
 */
package app.meep.vtc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedEmitLambda(
    private val delayFirst: Boolean,
    private val viewModel: TripPlanViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (delayFirst) {
            delay(15000)
        }
        viewModel.commandChannel.emit(Unit)
    }
}
