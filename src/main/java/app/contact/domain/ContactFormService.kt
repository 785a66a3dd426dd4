package app.contact.domain

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.contactForm.ContactFormInfo
import app.meep.domain.models.contactForm.NewTicketType

/**
 * Remote support: the ticket types a contact form offers and sending a filled form.
 */
interface ContactFormService {
    suspend fun fetchInfo(): Resource<Error, List<NewTicketType>>
    suspend fun submitForm(info: ContactFormInfo): Resource<Error, String>
}
