/*
 * Declares Retrofit endpoints for a user's payment methods within a zone: listing them, adding,
 * updating, deleting and defaulting cards, reading transaction history and lotteries, and two
 * card-specific calls. Every method is typed to return Resource<Error, T>, never a bare body or
 * Response. Most paths begin with a slash and so resolve against the host root, while addCard and
 * getTransactionHistory are relative and resolve against the base URL's path.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.booking.transaction.NetworkTransactionHistoryResponse
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkAddCard
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkAddZoneCard
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkCardWithStatus
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkLotteries
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkZaldevexType
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkUserCard
import app.meep.data.sourcesImpl.remote.models.paymentmethod.NetworkZonePaymentMethodsResponse
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.LocalDate

interface PaymentMethodApi {
    @GET("/payment/api/v1/user/methods/{zoneName}/user/list")
    suspend fun getZonePaymentMethods(@Path("zoneName") zoneName: String): Resource<Error, List<NetworkZonePaymentMethodsResponse>>

    /**
     * Same path as getZonePaymentMethods with a pmf query added, e.g. zoneName "z1" and type "X"
     * give /payment/api/v1/user/methods/z1/user/list?pmf=X.
     */
    @GET("/payment/api/v1/user/methods/{zoneName}/user/list")
    suspend fun getFilteredZonePaymentMethods(
        @Path("zoneName") zoneName: String,
        @Query("pmf") zonePaymentMethodType: String,
    ): Resource<Error, List<NetworkZonePaymentMethodsResponse>>

    /**
     * Drops the /user/list suffix used by the two calls above, yet is typed with the same element
     * type.
     */
    @GET("/payment/api/v1/user/methods/{zoneName}")
    suspend fun getZonePaymentMethodsForZone(@Path("zoneName") zoneName: String): Resource<Error, List<NetworkZonePaymentMethodsResponse>>

    /**
     * Relative path without a leading slash, unlike its neighbours; it and the slash-prefixed
     * paths only land under the same prefix when the base URL has no path segment.
     */
    @POST("payment/api/v1/user/methods/{zoneName}")
    suspend fun addCard(
        @Path("zoneName") zoneName: String,
        @Body networkAddCard: NetworkAddCard
    ): Resource<Error, NetworkCardWithStatus>

    @POST("/payment/api/v1/user/methods/updateInternal/{zonePaymentMethodToken}")
    suspend fun updateZoneCard(
        @Path("zonePaymentMethodToken") zonePaymentMethodToken: String,
        @Body networkAddZoneCard: NetworkAddZoneCard
    ): Resource<Error, Unit>

    /**
     * Posts to the same updateInternal endpoint as updateZoneCard; only the body type differs, so
     * the server receives whichever model the converter serializes.
     */
    @POST("/payment/api/v1/user/methods/updateInternal/{zonePaymentMethodToken}")
    suspend fun updateUserCard(
        @Path("zonePaymentMethodToken") zonePaymentMethodToken: String,
        @Body networkAddZoneCard: NetworkUserCard
    ): Resource<Error, Unit>

    /**
     * A null fromDate or toDate is left out of the query; the Boolean is sent as
     * lastTransactions=true or false, and dates are turned into strings by the Retrofit string
     * converter.
     */
    @GET("payment/api/v1/transaction/transactionhistory/{paymentMethodToken}")
    suspend fun getTransactionHistory(
        @Path("paymentMethodToken") paymentMethodToken: String,
        @Query("lastTransactions") lastTenTransactionsOnly: Boolean,
        @Query("zoneName") zoneName: String,
        @Query("fromDate") fromDate: LocalDate?,
        @Query("toDate") toDate: LocalDate?,
    ): Resource<Error, NetworkTransactionHistoryResponse>

    @DELETE("/payment/api/v1/user/methods/{zoneName}/{paymentMethodToken}")
    suspend fun deleteCard(
        @Path("zoneName") zoneName: String,
        @Path("paymentMethodToken") paymentMethodToken: String
    ): Resource<Error, Unit>

    @POST("/payment/api/v1/user/methods/{zoneName}/{paymentMethodType}/{paymentMethodToken}/default")
    suspend fun setDefaultCard(
        @Path("zoneName") zoneName: String,
        @Path("paymentMethodToken") paymentMethodToken: String,
        @Path("paymentMethodType") paymentMethodType: String
    ): Resource<Error, Unit>

    @GET("/payment/api/v1/lottery")
    suspend fun getLotteries(): Resource<Error, NetworkLotteries>

    @GET("/payment/api/v1/user/methods/send-cvv/{paymentMethodToken}")
    suspend fun sendCvv(@Path("paymentMethodToken") paymentMethodToken: String): Resource<Error, Unit>

    /**
     * Unlike the other paths, this one has no api/v1 segment and is typed to return
     * NetworkZaldevexType; the card number is passed as the cardNumber query parameter rather than
     * in a body.
     */
    @POST("/payment/user/methods/update/{zonePaymentMethodToken}")
    suspend fun updateTorbeRa(
        @Path("zonePaymentMethodToken") zonePaymentMethodToken: String,
        @Query("cardNumber") cardNumber: String
    ): Resource<Error, NetworkZaldevexType>
}
