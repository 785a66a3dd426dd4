/*
 * Sets a loading flag and asks the travel estimator for positions of every resource in one call.
 * The estimator's callback then publishes the resulting list, starts an initial-load coroutine and
 * clears the flag.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource
import app.location.state.TravelEstimator
import app.resources.ResourceMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResourcePositionsLoader(
    private val positionLoader: TravelEstimator,
    private val resources: ArrayList<MeepResource>,
    private val loadingState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val resourcesState: MutableState<List<MeepResource>>,
    private val resourceMapper: ResourceMapper
) {
    suspend fun load() {
        loadingState.value = true
        // Each resource becomes its own key, so resources that are equal collapse into one entry,
        // and an empty list sends an empty map.
        val destination = resources.associateWith { resource -> resource.position }
        positionLoader.estimateAll(destination) { callback ->
            resourcesState.value = callback
            coroutineScope.launch { InitialLoadCoroutine(resourceMapper)() }
            // The flag is cleared only inside the callback, so it stays true until the estimator
            // calls back.
            loadingState.value = false
        }
    }
}
