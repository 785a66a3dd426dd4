package remote.api

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserve
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkAvailableTicket
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkCancelTicketRequest
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkPurchaseTicketRequestItem
import app.meep.data.sourcesImpl.remote.models.myTickets.NetworkPurchasedTicket
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import gm.a_2
import gm.f_2
import gm.o_2
import gm.p_2
import gm.s_2
import gm.t_2

interface TicketsApi {

    /**
     * The fares product route for a company zone, absolute like the other paths here.
     */
    @f_2("/fares/api/v1/products/{companyZoneId}")
    suspend fun getAvailableTickets(
        @s_2("companyZoneId") companyZoneId: String
    ): Resource<Error, List<NetworkAvailableTicket>>

    @f_2("/booking/api/v1/product/sold")
    suspend fun getPurchasedTickets(
        @t_2("czid") companyZoneId: String
    ): Resource<Error, List<NetworkPurchasedTicket>>

    /**
     * The whole list is sent in one request under one payment method and zone.
     */
    @o_2("/booking/api/v1/product/sell")
    suspend fun sellTickets(
        @t_2("czid") companyZoneId: String,
        @t_2("paymentMethodToken") paymentMethodToken: String,
        @a_2 networkPurchaseTicketRequest: List<NetworkPurchaseTicketRequestItem>
    ): Resource<Error, Unit>

    /**
     * Uses the same route as BookingApi.confirmReserve with the query parameters in another order.
     */
    @o_2("/booking/api/v1/reserve/{preReserveToken}")
    suspend fun payReserve(
        @s_2("preReserveToken") preReserveToken: String,
        @t_2("paymentMethodToken") paymentMethodToken: String,
        @t_2("detail") detail: Boolean,
    ): Resource<Error, NetworkReserve>

    /**
     * Uses PUT to cancel, unlike the DELETE in BookingApi.cancelReserve; the body lists the
     * tickets to cancel.
     */
    @p_2("/booking/api/v1/product/{companyZoneId}/sold/cancel")
    suspend fun cancelTickets(
        @s_2("companyZoneId") companyZoneId: String,
        @a_2 networkCancelTicketRequest: List<NetworkCancelTicketRequest>
    ): Resource<Error, Unit>
}
