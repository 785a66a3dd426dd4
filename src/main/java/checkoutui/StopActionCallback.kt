/*
 * Binds a journey to an action as a no-argument function that passes the journey to the action
 * when invoked.
 */
package checkoutui

import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

public class StopActionCallback(
  public val action: CardProvisioner,
  public val journey: BookingUiState,
) : () -> Unit {

  override fun invoke() {
    action.invoke(journey)
  }
}
