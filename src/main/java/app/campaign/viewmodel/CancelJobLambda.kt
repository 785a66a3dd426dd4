/*
 * Cancels the view model's current refresh job, if one is set.
 */
package app.campaign.viewmodel

class CancelJobLambda(
  val viewModel: ZonesViewModel
) : () -> Unit {
  override fun invoke() {
    viewModel.refreshJob?.cancel()
  }
}
