/*
 * Exposes the view model's submitContactForm as the form's plain submit callback.
 */
package app.contact.forms

fun onBindSendSupportEmailReference(data: ContactFormViewModel): () -> Unit {
    return data::submitContactForm
}
