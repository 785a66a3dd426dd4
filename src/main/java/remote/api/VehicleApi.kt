package remote.api

import app.meep.data.sourcesImpl.remote.models.parking.NetworkUserVehicle
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import gm.a_2
import gm.b_2
import gm.f_2
import gm.n_2
import gm.o_2
import gm.s_2
import gm.t_2

/**
 * Unlike the favourites paths, these have no leading slash and pass zoneName as a query value.
 */
interface VehicleApi {
    @f_2("auth/api/v1/user/vehicle")
    suspend fun getVehicles(
        @t_2("zoneName") zoneName: String
    ): Resource<out Error, List<NetworkUserVehicle>>

    @o_2("auth/api/v1/user/vehicle")
    suspend fun addVehicle(
        @a_2 networkUserVehicle: NetworkUserVehicle,
        @t_2("zoneName") zoneName: String
    ): Resource<out Error, NetworkUserVehicle>

    /**
     * Update and add both take zoneName as a query value, but delete does not.
     */
    @n_2("auth/api/v1/user/vehicle/{vehicleId}")
    suspend fun updateVehicle(
        @s_2("vehicleId") vehicleId: Long,
        @a_2 networkUserVehicle: NetworkUserVehicle,
        @t_2("zoneName") zoneName: String
    ): Resource<out Error, NetworkUserVehicle>

    /**
     * Identifies the vehicle by id alone and succeeds with Unit.
     */
    @b_2("auth/api/v1/user/vehicle/{vehicleId}")
    suspend fun deleteVehicle(
        @s_2("vehicleId") vehicleId: Long
    ): Resource<out Error, Unit>
}
