package drarador

import app.meep.deeplink.NavigationHandler

/**
 * The payment web view's close: goes back from the screen.
 */
class ActionHandler(private val handler: NavigationHandler) : () -> Unit {
  override fun invoke() {
    handler.up()
  }
}
