/*
 * Waits 1000 ms, then hands the bound item to onItemSelected; if the calling coroutine is
 * cancelled during the wait, the selection is skipped.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource
import kotlinx.coroutines.delay

class ItemSelectDelayLambda(
    private val viewModel: ResourceViewModel,
    private val item: MeepResource.Item
) {
    suspend operator fun invoke() {
        delay(1000L)
        viewModel.onItemSelected(item)
    }
}
