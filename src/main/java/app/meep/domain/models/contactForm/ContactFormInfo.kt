/*
 * Holds what the user entered in the contact form; phone and ticket type may be absent.
 */
package app.meep.domain.models.contactForm

import app.meep.domain.models.Phone

data class ContactFormInfo(
    val userName: String,
    val userEmail: String,
    val userPhoneNumber: Phone?,
    val ticketType: NewTicketType?,
    val subject: String,
    val message: String
)
