/*
 * Contract for turning coordinates into a distance-ordered list and a one-place summary state
 * delivered through callbacks.
 */
package app.location.state

import app.campaign.viewmodel.ResourcesLoadedCallback
import app.meep.domain.models.coordinate.Coordinate

interface TravelEstimator {
    fun estimateAll(
        source: LinkedHashMap<Any?, Coordinate>,
        callback: ResourcesLoadedCallback
    )

    fun estimateSummary(
        target: Coordinate,
        makeMoney: Boolean,
        type: (LocationState) -> Unit
    )
}
