/*
 * Implements the contact form service over the notification API. Submitting converts the form info
 * to a network support email and returns the API's result unchanged. Fetching ticket types maps
 * each network item to a domain ticket type on Success and passes Loading and Failure through with
 * the same error.
 */
package app.support

import app.contact.domain.ContactFormService
import app.meep.data.sourcesImpl.remote.models.notifications.toNetworkSupportEmail
import app.meep.data.sourcesImpl.remote.models.notifications.toTicketType
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.contactForm.ContactFormInfo
import app.meep.domain.models.contactForm.NewTicketType
import remote.api.NotificationApi

public class SupportTicketRepository(private val api: NotificationApi) : ContactFormService {
    public override suspend fun submitForm(info: ContactFormInfo): Resource<Error, String> {
        return api.createSupportTicket(info.toNetworkSupportEmail())
    }

    public override suspend fun fetchInfo(): Resource<Error, List<NewTicketType>> {
        return when (val resource = api.getTicketTypes()) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(resource.data.map {
                // The mapping keeps the API's order and count, so an empty list stays empty.
                it.toTicketType()
            })
            is Resource.Failure -> Resource.Failure(resource.error)
        }
    }
}
