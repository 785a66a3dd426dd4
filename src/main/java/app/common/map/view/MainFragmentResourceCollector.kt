/*
 * Calls onZoneChanged only for a Resource.Success emission. Any other Resource state, such as an
 * error, leaves the fragment untouched.
 */
package app.common.map.view

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.zone.Zone
import kotlinx.coroutines.flow.FlowCollector

class MainFragmentResourceCollector(val fragment: MainFragment) : FlowCollector<Resource<Error, Zone>> {
    override suspend fun emit(value: Resource<Error, Zone>) {
        if (value is Resource.Success<*>) {
            fragment.onZoneChanged()
        }
        return
    }
}
