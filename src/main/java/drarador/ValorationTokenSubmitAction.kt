/*
 * Navigates to the rateMyJourney list route, passing the valoration token and then the toggle
 * state as positional arguments.
 */
package drarador

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class ValorationTokenSubmitAction(private val navigationHandler: NavigationHandler) :
  (String, Boolean) -> Unit {
  override fun invoke(valorationToken: String, toggleState: Boolean) {
    navigationHandler.navigate(
      NavRoute.ListRoute.rateMyJourney,
      listOf(
        valorationToken,
        toggleState
      )
    )
  }
}
