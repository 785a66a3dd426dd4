/*
 * Wraps NavigationHandler.up() as a no-argument function value.
 */
package drarador

import app.meep.deeplink.NavigationHandler

class NavigateBackFunctionReference(
  private val receiver: NavigationHandler,
) : () -> Unit {
  override fun invoke() {
    receiver.up()
  }
}
