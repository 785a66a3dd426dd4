/*
 * Emits into refreshSignal without suspending, so the view model's menu combine runs again.
 */
package app.zone.ui

import kotlinx.coroutines.CoroutineScope

class SignalEmitter(private val viewModel: HomePersonalAreaViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refreshSignal.tryEmit(Unit)
    }
}
