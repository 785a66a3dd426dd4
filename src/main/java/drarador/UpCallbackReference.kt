/*
 * Wraps a NavigationHandler as a plain callback that calls its up.
 */
package drarador

import app.meep.deeplink.NavigationHandler

class UpCallbackReference(private val handler: NavigationHandler) : () -> Unit {
  override fun invoke() {
    handler.up()
  }
}
