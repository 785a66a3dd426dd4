/*
 * Calls the handler's up from a coroutine, such as a LaunchedEffect.
 */
package drarador

import app.meep.deeplink.NavigationHandler

class SuspendUpAction(private val callbacks: NavigationHandler) {
  suspend fun invoke() {
    callbacks.up()
  }
}
