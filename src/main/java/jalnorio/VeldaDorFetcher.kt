/*
 * Suspending fetch of VeldaDorInfo by id, flow and nullable service, wrapped in a Resource.
 */
package jalnorio

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.timetable.VeldaDorInfo

interface VeldaDorFetcher {

    suspend fun fetchVeldaDor(id: String, flow: String, service: String?): Resource<Error, VeldaDorInfo>

}
