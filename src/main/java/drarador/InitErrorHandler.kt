package drarador

import app.meep.deeplink.NavigationHandler

/**
 * The payment web view's route came without its zone payment method token: the screen can't open, so it goes back.
 */
class InitErrorHandler(private val handler: NavigationHandler) {
  operator fun invoke() {
    handler.up()
  }
}
