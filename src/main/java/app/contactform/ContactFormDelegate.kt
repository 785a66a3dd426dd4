/*
 * Implements ContactFormService by forwarding form submission and form loading unchanged to the
 * wrapped ContactFormDataSource, which receives each completion callback as given.
 */
package app.contactform

import app.contact.ContactFormService
import app.contact.data.ContactFormDataSource
import app.contact.forms.LoadFormDataCoroutine
import app.contact.forms.SubmitCoroutine
import app.meep.domain.models.contactForm.ContactFormInfo

class ContactFormDelegate(private val delegate: ContactFormDataSource) : ContactFormService {
    override fun submitForm(form: ContactFormInfo, onCompletion: SubmitCoroutine) = delegate.submitForm(form, onCompletion)
    override fun loadContactForm(onCompletion: LoadFormDataCoroutine) = delegate.loadContactForm(onCompletion)
}
