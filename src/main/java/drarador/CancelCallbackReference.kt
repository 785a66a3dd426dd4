/*
 * Wraps a NavigationHandler as a plain callback that calls its reset.
 */
package drarador

import app.meep.deeplink.NavigationHandler

class CancelCallbackReference(private val handler: NavigationHandler) : () -> Unit {
  override fun invoke() {
    handler.reset()
  }
}
