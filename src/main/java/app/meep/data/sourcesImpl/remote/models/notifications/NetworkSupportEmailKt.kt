/*
 * Builds the support email body from contact form data, sending a phone, as fullPhone, only when
 * its number is non-blank.
 */
package app.meep.data.sourcesImpl.remote.models.notifications

import app.meep.domain.models.contactForm.ContactFormInfo

fun ContactFormInfo.toNetworkSupportEmail() =
    NetworkSupportEmail(
        userEmail = userEmail,
        userName = userName,
        userPhoneNumber = userPhoneNumber
            ?.takeIf { it.phoneNumber.isNotBlank() }
            ?.fullPhone,
        typeId = ticketType?.id,
        subject = subject,
        message = message,
    )
