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
import gm.a_2
import gm.f_2
import gm.o_2
import gm.s_2
import gm.t_2

interface FaresApi {

    /**
     * productType is an enum query value; its wire text comes from the enum's string conversion.
     */
    @f_2("fares/api/v1/products/zone/{zoneName}")
    suspend fun getZoneCardProducts(
        @s_2("zoneName") zoneName: String,
        @t_2("productType") productType: ZoneCardProductType
    ): Resource<Error, List<NetworkZoneCardProduct>>

    /**
     * resourceId is sent as the productId path segment.
     */
    @f_2("fares/api/v1/products/{companyZoneId}/product/{productId}")
    suspend fun getGenericProduct(
        @s_2("companyZoneId") companyZoneId: String,
        @s_2("productId") resourceId: String
    ): Resource<Error, NetworkGenericProduct>

    /**
     * Applies the leg fare to a pre-reserve and returns the repriced itinerary.
     */
    @o_2("fares/api/v1/estimate/apply-leg-fare/{preReserveToken}")
    suspend fun applyLegFare(
        @s_2("preReserveToken") preReserveToken: String,
    ): Resource<Error, NetworkItinerary>

    /**
     * Same base route as getZoneCardProducts with the token as an extra segment, filtering
     * products by payment method.
     */
    @f_2("fares/api/v1/products/zone/{zoneName}/{zoneCardPaymentMethodToken}")
    suspend fun getZoneCardProductsByPaymentMethod(
        @s_2("zoneName") zoneName: String,
        @s_2("zoneCardPaymentMethodToken") zoneCardPaymentMethodToken: String,
    ): Resource<Error, List<NetworkZoneCardProduct>>

    @f_2("/fares/api/v1/passengers/{companyZoneId}")
    suspend fun getPassengers(
        @s_2("companyZoneId") companyZoneId: String
    ): Resource<Error, List<NetworkPassenger>>

    /**
     * Estimates a fare from a body rather than a stored reserve, returning a trip plan result.
     */
    @o_2("/fares/api/v1/estimate/vehicle")
    suspend fun estimateVehicleFare(
        @a_2 body: NetworkFaresEstimateVehicleBody,
    ): Resource<Error, NetworkTripPlanResult>
}
