package map

import app.meep.domain.models.MeepResource
import kotlinx.coroutines.sync.withLock

/**
 * Builds the markers of one chunk of visible resources and adds them to the shared set, one at a
 * time under the service's mutex.
 */
class ResourceMarkersCollector(
    private val visibleResources: List<MeepResource>,
    private val itineraryOverlays: ItineraryService,
    private val selectedResource: MeepResource.Item?,
    private val visibleClusters: MutableSet<MapMarker>,
) {
    suspend fun execute() {
        visibleResources.forEach { resource ->
            val marker = itineraryOverlays.createResourceMarker(resource, selectedResource)
            itineraryOverlays.mutex.withLock { visibleClusters.add(marker) }
        }
    }
}
