/*
 * Stores the zone from a successful resource in the owner's state. Any other resource outcome
 * leaves the state unchanged.
 */
package app.meep.map

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.zone.Zone

class ZoneResourceCollector(
    private val owner: RealtimeScreenViewModel,
) {
    fun collectZone(it: Resource<Error, Zone>) {
        if (it is Resource.Success) {
            owner.updateState {
                copy(zone = it.data)
            }
        }
    }
}
