package remote

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.timetable.VeldaDorInfo

interface RemoteSubmitter {
    /**
     * The timetable of a stop of a zone for a route.
     */
    suspend fun submit(cityCode: String, stopId: String, serviceDate: String?): Resource<Error, VeldaDorInfo>
}
