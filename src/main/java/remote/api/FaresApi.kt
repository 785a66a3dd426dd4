/*
 * Retrofit endpoints for zone card products, generic products, passengers, and fare estimates for
 * a pre-reserve or for a vehicle. Paths with a leading slash resolve from the host root, and the
 * others resolve under the base URL path.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFaresEstimateVehicleBody
import app.meep.data.sourcesImpl.remote.models.fare.NetworkZoneCardProduct
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkPassenger
import app.meep.data.sourcesImpl.remote.models.products.NetworkGenericProduct
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkItinerary
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanResult
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FaresApi {

    /**
     * productType becomes text through the registered string converter, or through toString() when
     * none applies. For an enum without an override, that is its constant name.
     */
    @GET("fares/api/v1/products/zone/{zoneName}")
    suspend fun getZoneCardProducts(
        @Path("zoneName") zoneName: String,
        @Query("productType") productType: ZoneCardProductType
    ): Resource<Error, List<NetworkZoneCardProduct>>

    /**
     * The resourceId argument fills the productId path segment.
     */
    @GET("fares/api/v1/products/{companyZoneId}/product/{productId}")
    suspend fun getGenericProduct(
        @Path("companyZoneId") companyZoneId: String,
        @Path("productId") resourceId: String
    ): Resource<Error, NetworkGenericProduct>

    /**
     * A POST with no Body parameter, so Retrofit sends an empty request body and the pre-reserve
     * token in the path is the only input.
     */
    @POST("fares/api/v1/estimate/apply-leg-fare/{preReserveToken}")
    suspend fun applyLegFare(
        @Path("preReserveToken") preReserveToken: String,
    ): Resource<Error, NetworkItinerary>

    /**
     * Path values are URL-encoded, so a token containing a slash becomes %2F and stays a single
     * segment. This path differs from getZoneCardProducts by that extra segment and by having no
     * productType query.
     */
    @GET("fares/api/v1/products/zone/{zoneName}/{zoneCardPaymentMethodToken}")
    suspend fun getZoneCardProductsByPaymentMethod(
        @Path("zoneName") zoneName: String,
        @Path("zoneCardPaymentMethodToken") zoneCardPaymentMethodToken: String,
    ): Resource<Error, List<NetworkZoneCardProduct>>

    @GET("/fares/api/v1/passengers/{companyZoneId}")
    suspend fun getPassengers(
        @Path("companyZoneId") companyZoneId: String
    ): Resource<Error, List<NetworkPassenger>>

    @POST("/fares/api/v1/estimate/vehicle")
    suspend fun estimateVehicleFare(
        @Body body: NetworkFaresEstimateVehicleBody,
    ): Resource<Error, NetworkTripPlanResult>
}
