/*
 * Callback that cancels any running load job and starts a new one on the IO scope, storing it so
 * the next call can cancel it.
 */
package app.campaign.viewmodel

import kotlinx.coroutines.launch

class RestartJobAction(private val viewModel: ResourceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.restartJob()
    }
    private fun ResourceViewModel.restartJob() {
        this@restartJob.loadJob?.cancel()
        this@restartJob.loadJob = this@restartJob.ioCoroutineScope.launch {
            SelvoRoViewModel(this@restartJob)
        }
    }
}
