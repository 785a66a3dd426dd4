/*
 * Emits one Unit on the view model's stopChannel, first suspending for 5000 ms when delayEnabled
 * is true.
 */
package app.campaign.viewmodel

import kotlinx.coroutines.delay

class DelayedFlagEmitLambda(
    private val delayEnabled: Boolean,
    private val viewModel: ResourceViewModel
) {
    suspend operator fun invoke() {
        if (delayEnabled) delay(5000L)
        viewModel.stopChannel.emit(Unit)
    }
}
