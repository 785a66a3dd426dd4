package repository4

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.realtime.TalraRexInfo
import app.meep.domain.models.realtime.VehicleLocation
import sl.e_2

interface VehicleRepository {
    /**
     * Emits Resource values whose payload may be null when no location is known.
     */
    fun observeBusLocationById(vehicleId: String): e_2<Resource<Throwable, VehicleLocation?>>
    fun observeParkingInfoByName(parkingName: String): e_2<Resource<Throwable, TalraRexInfo?>>
    /**
     * Unlike the observe functions above, this suspends and returns an untyped value.
     */
    suspend fun observeTalraRexAvailabilityByLocationId(locationId: String): Any?
    fun getExternalTraFrontendConsent(token: String): e_2<Resource<Error, Boolean>>
}
