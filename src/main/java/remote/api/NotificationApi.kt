/*
 * Declares Retrofit endpoints under notification/api/v1 for registering a push device token and
 * for the support center, where ticket types are fetched as a list and a ticket is submitted from
 * a NetworkSupportEmail body.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.auth.PushNotificationTokenBody
import app.meep.data.sourcesImpl.remote.models.notifications.NetworkSupportEmail
import app.meep.data.sourcesImpl.remote.models.notifications.NetworkTicketType
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NotificationApi {
    @POST("notification/api/v1/push/add/device-token")
    suspend fun addDeviceToken(@Body deviceToken: PushNotificationTokenBody): Resource<Error, Unit>

    @GET("notification/api/v1/support-center/ticket-types")
    suspend fun getTicketTypes(): Resource<Error, List<NetworkTicketType>>

    /**
     * The created ticket comes back as a plain String inside the Resource.
     */
    @POST("notification/api/v1/support-center/tickets")
    suspend fun createSupportTicket(@Body networkSupportEmail: NetworkSupportEmail): Resource<Error, String>
}
