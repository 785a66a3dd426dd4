/*
 * Builds the support-email payload from contact-form input. The phone is sent as its fullPhone
 * text, or as null when none was given.
 */
package app.meep.remote.models

import app.meep.domain.models.contactForm.ContactFormInfo

public fun ContactFormInfo.toNetworkSupportEmail(): NetworkSupportEmail = NetworkSupportEmail(
        userName = userName,
        userEmail = userEmail,
        userPhoneNumber = userPhoneNumber?.fullPhone,
        subject = subject,
        message = message
)
