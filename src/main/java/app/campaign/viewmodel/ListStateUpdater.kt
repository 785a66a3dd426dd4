/*
 * Replaces the features list in the view model's state by copying the current state inside
 * updateState.
 */
package app.campaign.viewmodel

import features.Feature

class ListStateUpdater(private val viewModel: ResourceViewModel) {
    suspend operator fun invoke(features: List<Feature>) {
        viewModel.updateState { state -> state.copy(features = features) }
    }
}
