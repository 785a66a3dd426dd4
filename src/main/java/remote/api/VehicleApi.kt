/*
 * Declares Retrofit endpoints to list, add, update and delete a user's vehicles. The zone is sent
 * as a zoneName query parameter rather than a path segment, and delete omits it. Single vehicles
 * are addressed by a numeric vehicleId in the path.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.parking.NetworkUserVehicle
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VehicleApi {
    /**
     * These paths have no leading '/', so Retrofit appends them to the path of the base URL.
     */
    @GET("auth/api/v1/user/vehicle")
    suspend fun getVehicles(
        @Query("zoneName") zoneName: String
    ): Resource<out Error, List<NetworkUserVehicle>>

    @POST("auth/api/v1/user/vehicle")
    suspend fun addVehicle(
        @Body networkUserVehicle: NetworkUserVehicle,
        @Query("zoneName") zoneName: String
    ): Resource<out Error, NetworkUserVehicle>

    @PATCH("auth/api/v1/user/vehicle/{vehicleId}")
    suspend fun updateVehicle(
        @Path("vehicleId") vehicleId: Long,
        @Body networkUserVehicle: NetworkUserVehicle,
        @Query("zoneName") zoneName: String
    ): Resource<out Error, NetworkUserVehicle>

    @DELETE("auth/api/v1/user/vehicle/{vehicleId}")
    suspend fun deleteVehicle(
        @Path("vehicleId") vehicleId: Long
    ): Resource<out Error, Unit>
}
