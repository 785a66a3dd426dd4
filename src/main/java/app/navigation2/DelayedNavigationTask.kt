/*
 * Reports how long the screen was shown, then switches to the main dispatcher and emits the login
 * or map navigation event chosen by isLoginFlow.
 */
package app.navigation2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayedNavigationTask(
    private val owner: ScreenViewModel,
    private val isLoginFlow: Boolean
) {
    suspend operator fun invoke() {
        // Relies on startTime having been set beforehand, as TimestampUpdater does.
        val elapsed = System.currentTimeMillis() - owner.startTime
        owner.events.trackScreenDuration(elapsed)
        withContext(Dispatchers.Main) {
            val event = if (isLoginFlow) {
                ScreenViewModel.NavigationEvent.OPEN_LOGIN
            } else {
                ScreenViewModel.NavigationEvent.OPEN_MAP
            }
            owner.navigationEmitter.emit(event)
        }
    }
}
