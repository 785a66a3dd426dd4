/*
 * Starts LoadResourcesBlock(false, viewModel) in the view model's scope and returns without
 * waiting for it to finish.
 */
package app.campaign.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ScopeLauncher(private val viewModel: ResourceViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        viewModel.viewModelScope.launch(block = LoadResourcesBlock(false, viewModel))
    }
}
