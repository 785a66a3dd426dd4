/*
 * Retrofit endpoints to list the tickets available or bought in a company zone, sell them, pay a
 * reserve and cancel sold tickets. Available products come from a fares path, while the other
 * endpoints use booking paths. companyZoneId goes in the path for getAvailableTickets and
 * cancelTickets, but as the czid query for the purchase listing and the sale.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserve
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkAvailableTicket
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkCancelTicketRequest
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkPurchaseTicketRequestItem
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkPurchasedTicket
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketsApi {

    @GET("/fares/api/v1/products/{companyZoneId}")
    suspend fun getAvailableTickets(
        @Path("companyZoneId") companyZoneId: String
    ): Resource<Error, List<NetworkAvailableTicket>>

    @GET("/booking/api/v1/product/sold")
    suspend fun getPurchasedTickets(
        @Query("czid") companyZoneId: String
    ): Resource<Error, List<NetworkPurchasedTicket>>

    /**
     * Sells several items in one call: the list is the body, while the zone and the payment token
     * go in the query.
     */
    @POST("/booking/api/v1/product/sell")
    suspend fun sellTickets(
        @Query("czid") companyZoneId: String,
        @Query("paymentMethodToken") paymentMethodToken: String,
        @Body networkPurchaseTicketRequest: List<NetworkPurchaseTicketRequestItem>
    ): Resource<Error, Unit>

    /**
     * Same endpoint and query names as BookingApi.confirmReserve, apart from the leading slash and
     * the order of parameters.
     */
    @POST("/booking/api/v1/reserve/{preReserveToken}")
    suspend fun payReserve(
        @Path("preReserveToken") preReserveToken: String,
        @Query("paymentMethodToken") paymentMethodToken: String,
        @Query("detail") detail: Boolean,
    ): Resource<Error, NetworkReserve>

    /**
     * A PUT whose body is a list, so one call can carry several cancel entries for the zone.
     */
    @PUT("/booking/api/v1/product/{companyZoneId}/sold/cancel")
    suspend fun cancelTickets(
        @Path("companyZoneId") companyZoneId: String,
        @Body networkCancelTicketRequest: List<NetworkCancelTicketRequest>
    ): Resource<Error, Unit>
}
