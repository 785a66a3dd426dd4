/*
 * Packs the pre-filled subject and the configured field set, in that order, into Koin parameters
 * for creating ContactFormViewModel.
 */
package app.contact.forms

import org.koin.core.parameter.parametersOf
import app.meep.domain.models.contactForm.ContactFormField
import org.koin.core.parameter.ParametersHolder

fun onBindFormStateSupplier(subject: String, requestFields: Set<ContactFormField>): () -> ParametersHolder {
    return { parametersOf(subject, requestFields) }
}
