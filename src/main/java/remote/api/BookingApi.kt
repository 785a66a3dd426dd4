/*
 * Retrofit endpoints for reserves, purchased packs, invoices and product purchases. The reserve
 * endpoints share the reserve/{token} path and differ only by HTTP method: GET reads, POST
 * confirms, PATCH updates and DELETE cancels. Paths with a leading slash resolve from the host
 * root. The others resolve under the base URL path.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkInvoiceInfo
import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserve
import app.meep.data.sourcesImpl.remote.models.booking.transaction.NetworkBuyProductResponse
import app.meep.data.sourcesImpl.remote.models.packs.NetworkPurchasedPacks
import app.meep.data.sourcesImpl.remote.models.paging.PagedResponse
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanOptions
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.LocalDate

interface BookingApi {

    /**
     * The fixed asc=false query stays in the URL and the annotated parameters are appended after
     * it. Retrofit leaves out each null one, so passing only page = 2 gives ?asc=false&page=2.
     * companyZoneId is sent under the name czIds.
     */
    @GET("booking/api/v1/reserve/?asc=false")
    suspend fun getReserves(
        @Query("zoneName") zoneName: String?,
        @Query("active") active: Boolean?,
        @Query("detail") detail: Boolean?,
        @Query("fromDate") fromDate: LocalDate?,
        @Query("toDate") toDate: LocalDate?,
        @Query("size") size: Int?,
        @Query("czIds") companyZoneId: String?,
        @Query("page") page: Int?,
    ): PagedResponse<NetworkReserve>

    /**
     * Returns the raw Response, so the caller must check the status itself and expect a null body
     * when the call fails.
     */
    @POST("booking/api/v1/reserve/planAndReserve/{zoneName}")
    suspend fun planAndReserve(
        @Path("zoneName") zoneName: String,
        @Query("detail") detail: Boolean,
        @Body tripPlanOptions: NetworkTripPlanOptions
    ): Response<NetworkReserve>

    @GET("/booking/api/v1/pack/sold/{zoneName}")
    suspend fun getPurchasedPacks(
        @Path("zoneName") zoneName: String,
    ): Resource<Error, PagedResponse<NetworkPurchasedPacks>>

    /**
     * The leg-reserve token fills the path, and the non-null external flag is always present in
     * the query.
     */
    @GET("/booking/api/v1/reserve/czrl/invoices/{tokenCompanyZoneLegReserve}")
    suspend fun getReserveInvoice(
        @Path("tokenCompanyZoneLegReserve") token: String,
        @Query("external") external: Boolean,
    ): Resource<Error, NetworkInvoiceInfo>

    @GET("booking/api/v1/reserve/{reserveToken}")
    suspend fun getReserve(
        @Path("reserveToken") reserveToken: String
    ): Resource<Error, NetworkReserve>

    /**
     * Uses the same method, path and query names as TicketsApi.payReserve, apart from the leading
     * slash and the order of parameters.
     */
    @POST("booking/api/v1/reserve/{preReserveToken}")
    suspend fun confirmReserve(
        @Path("preReserveToken") preReserveToken: String,
        @Query("detail") detail: Boolean,
        @Query("paymentMethodToken") paymentMethodToken: String
    ): Resource<Error, NetworkReserve>

    @DELETE("booking/api/v1/reserve/{reserveToken}")
    suspend fun cancelReserve(
        @Path("reserveToken") reserveToken: String
    ): Resource<Error, Unit>

    @PATCH("booking/api/v1/reserve/{preReserveToken}")
    suspend fun updateReserve(
        @Path("preReserveToken") preReserveToken: String,
        @Query("detail") detail: Boolean,
        @Query("paymentMethodToken") paymentMethodToken: String
    ): Resource<Error, NetworkReserve>

    /**
     * A POST with every input in the query and no body. The two payment tokens and the amount are
     * left out of the URL when null, and amount is passed as text.
     */
    @POST("booking/api/v1/product/buy")
    suspend fun buyProduct(
        @Query("productid") productId: String,
        @Query("czid") companyZoneId: String,
        @Query("paymentMethodToken") paymentMethodToken: String?,
        @Query("paymentTransportMethodToken") targetPaymentMethodToken: String?,
        @Query("amount") amount: String?
    ): Resource<Error, List<NetworkBuyProductResponse>>
}
