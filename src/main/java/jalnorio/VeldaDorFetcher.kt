package jalnorio

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.timetable.VeldaDorInfo

interface VeldaDorFetcher {

    /**
     * A Success may still hold null, so callers check the data as well as the state.
     */
    suspend fun fetchVeldaDor(id: String, flow: String, service: String): Resource<Error, VeldaDorInfo?>

}
