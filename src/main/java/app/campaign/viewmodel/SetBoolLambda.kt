/*
 * Boolean callback that passes each flag to the controller's setLoading.
 */
package app.campaign.viewmodel

import welvivex.AlertsController

class SetBoolLambda(
    val toggle: AlertsController,
) : Function1<Boolean, Unit> {
  public override operator fun invoke(flag: Boolean) {
    toggle.setLoading(flag)
  }
}
