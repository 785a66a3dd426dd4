/*
 * Declares a suspending loader that returns either zones or an error as a Resource.
 */
package app.zone

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone

interface ZoneDataLoader {
    suspend fun loadData(): Resource<Error, List<Zone>>
}
