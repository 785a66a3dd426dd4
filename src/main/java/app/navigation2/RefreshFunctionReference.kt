/*
 * Launches a DelayedNavigationTask with isLoginFlow false in the view model's scope, so the screen
 * ends toward the map.
 */
package app.navigation2

import kotlinx.coroutines.launch

class RefreshFunctionReference(private val receiver: ScreenViewModel) : () -> Unit {
    override fun invoke() {
        val task = DelayedNavigationTask(receiver, false)
        receiver.scope.launch { task() }
    }
}
