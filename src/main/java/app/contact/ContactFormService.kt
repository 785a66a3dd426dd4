/*
 * Suspend contract for loading a contact form and submitting filled-in info, each returning a
 * ContactFormEvent.
 */
package app.contact

import app.meep.domain.models.contactForm.ContactFormInfo

public interface ContactFormService {
    public suspend fun loadContactForm(): ContactFormEvent
    public suspend fun submitForm(info: ContactFormInfo): ContactFormEvent
}
