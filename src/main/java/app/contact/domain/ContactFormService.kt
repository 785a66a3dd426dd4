package app.contact.domain

import app.meep.domain.models.contactForm.ContactFormInfo

interface ContactFormService {
    /**
     * A null value inside a success result is allowed by the type and must be handled by callers.
     */
    suspend fun fetchInfo(): ResultSuccess<ContactFormInfo?>
    suspend fun submitForm(info: ContactFormInfo): ResultSuccess<Boolean?>
}
