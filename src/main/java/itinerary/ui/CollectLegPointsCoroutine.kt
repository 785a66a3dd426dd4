/*
 * Flattens the points of every itinerary leg, in leg order, into one list for the map controller.
 */
package itinerary.ui

import app.meep.domain.models.itinerary.Itinerary
import dimens.DimenConverter
import app.meep.camera.MapController

class CollectLegPointsCoroutine(private val repository: MapController, private val itinerary: Itinerary) {
    suspend operator fun invoke() {
        val itineraryPoints = itinerary.legs.flatMap { it.points }
        // The 24 is converted by DimenConverter.toPx and passed along with the points.
        val zoomNoMarker = DimenConverter.toPx(24)
        repository.loadCoordinates(itineraryPoints, zoomNoMarker)
    }
}
