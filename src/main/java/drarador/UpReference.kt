/*
 * Adapts a NavigationHandler to a no-argument callback that calls up.
 */
package drarador

import app.meep.deeplink.NavigationHandler

class UpReference(private val handler: NavigationHandler) : () -> Unit {
  override fun invoke() {
    handler.up()
  }
}
