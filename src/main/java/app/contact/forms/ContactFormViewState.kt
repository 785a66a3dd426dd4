/*
 * Pairs the loading flag with the current contact form.
 */
package app.contact.forms

data class ContactFormViewState(val isLoading: Boolean, val contactFormState: ContactForm)
