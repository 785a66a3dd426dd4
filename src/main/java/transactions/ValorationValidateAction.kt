/*
 * Wraps a validate callback so that each call first resets the logger's session and then forwards
 * the token and flag unchanged.
 */
package transactions

import app.tracking.events.RideEventLogger

internal class ValorationValidateAction(
    private val service: RideEventLogger,
    private val onValidateClick: (token: String, newReservation: Boolean) -> Unit,
) : (String, Boolean) -> Unit {
  override fun invoke(valorationToken: String, isInternal: Boolean) {
    service.onSessionReset()
    onValidateClick(valorationToken, isInternal)
  }
}
