package remote.api

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkInvoiceInfo
import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserve
import app.meep.data.sourcesImpl.remote.models.booking.transaction.NetworkBuyProductResponse
import app.meep.data.sourcesImpl.remote.models.packs.NetworkPurchasedPacks
import app.meep.data.sourcesImpl.remote.models.paging.PagedResponse
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanOptions
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import bm.B_2
import gm.a_2
import gm.b_2
import gm.f_2
import gm.n_2
import gm.o_2
import gm.s_2
import gm.t_2
import java.time.LocalDate

interface BookingApi {

    /**
     * asc=false is fixed in the path, so results always come in descending order; null query
     * values are left out.
     */
    @f_2("booking/api/v1/reserve/?asc=false")
    suspend fun getReserves(
        @t_2("zoneName") zoneName: String?,
        @t_2("active") active: Boolean?,
        @t_2("detail") detail: Boolean?,
        @t_2("fromDate") fromDate: LocalDate?,
        @t_2("toDate") toDate: LocalDate?,
        @t_2("size") size: Int?,
        @t_2("czIds") companyZoneId: String?,
        @t_2("page") page: Int?,
    ): PagedResponse<NetworkReserve>

    /**
     * Returns a wrapped response type rather than Resource, so callers inspect status and body
     * themselves.
     */
    @o_2("booking/api/v1/reserve/planAndReserve/{zoneName}")
    suspend fun planAndReserve(
        @s_2("zoneName") zoneName: String,
        @t_2("detail") detail: Boolean,
        @a_2 tripPlanOptions: NetworkTripPlanOptions
    ): B_2<NetworkReserve>

    /**
     * Leading slash makes this path absolute against the host, unlike the relative booking paths
     * above.
     */
    @f_2("/booking/api/v1/pack/sold/{zoneName}")
    suspend fun getPurchasedPacks(
        @s_2("zoneName") zoneName: String,
    ): Resource<Error, PagedResponse<NetworkPurchasedPacks>>

    /**
     * external selects which invoice is returned; the token identifies one leg reserve.
     */
    @f_2("/booking/api/v1/reserve/czrl/invoices/{tokenCompanyZoneLegReserve}")
    suspend fun getReserveInvoice(
        @s_2("tokenCompanyZoneLegReserve") token: String,
        @t_2("external") external: Boolean,
    ): Resource<Error, NetworkInvoiceInfo>

    @f_2("booking/api/v1/reserve/{reserveToken}")
    suspend fun getReserve(
        @s_2("reserveToken") reserveToken: String
    ): Resource<Error, NetworkReserve>

    /**
     * confirmReserve and payReserve in TicketsApi post to the same path; both need the pre-reserve
     * token and payment method.
     */
    @o_2("booking/api/v1/reserve/{preReserveToken}")
    suspend fun confirmReserve(
        @s_2("preReserveToken") preReserveToken: String,
        @t_2("detail") detail: Boolean,
        @t_2("paymentMethodToken") paymentMethodToken: String
    ): Resource<Error, NetworkReserve>

    /**
     * Delete on the reserve token; success carries no body, hence Unit.
     */
    @b_2("booking/api/v1/reserve/{reserveToken}")
    suspend fun cancelReserve(
        @s_2("reserveToken") reserveToken: String
    ): Resource<Error, Unit>

    /**
     * Same parameters as confirmReserve but sent with a different HTTP method, so the server can
     * tell update from confirm.
     */
    @n_2("booking/api/v1/reserve/{preReserveToken}")
    suspend fun updateReserve(
        @s_2("preReserveToken") preReserveToken: String,
        @t_2("detail") detail: Boolean,
        @t_2("paymentMethodToken") paymentMethodToken: String
    ): Resource<Error, NetworkReserve>

    /**
     * amount is a string, not a number, so its format is up to the caller; null optional tokens
     * are omitted from the query.
     */
    @o_2("booking/api/v1/product/buy")
    suspend fun buyProduct(
        @t_2("productid") productId: String,
        @t_2("czid") companyZoneId: String,
        @t_2("paymentMethodToken") paymentMethodToken: String?,
        @t_2("paymentTransportMethodToken") targetPaymentMethodToken: String?,
        @t_2("amount") amount: String?
    ): Resource<Error, List<NetworkBuyProductResponse>>
}
