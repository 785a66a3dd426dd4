/*
 * Tracks a GetDirections event, then forwards the chosen coordinate to the destination action, so
 * the event is recorded before the destination changes.
 */
package app.campaign.viewmodel

import app.meep.domain.models.coordinate.Coordinate
import app.search.flow.SelectDestinationAction
import app.tracking.events.GetDirections
import app.tracking.events.Tracker

final class CoordinatesSelectedHandler(
    private val tracker: Tracker,
    private val onCoordinatesChange: SelectDestinationAction,
) : (Coordinate) -> Unit {
    override fun invoke(coordinates: Coordinate) {
        tracker.trackEvent(GetDirections.instance)
        onCoordinatesChange.invoke(coordinates)
    }
}
