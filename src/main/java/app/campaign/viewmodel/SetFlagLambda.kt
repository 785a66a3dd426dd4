/*
 * Singleton Boolean callback that writes each flag into AlertsController.loadingFlag.
 */
package app.campaign.viewmodel

import welvivex.AlertsController

object SetFlagLambda : Function1<Boolean, Unit> {
  public override operator fun invoke(flag: Boolean) {
    AlertsController.loadingFlag.value = flag
  }
}
