/*
 * Collects password-recovery inputs, where each field has a default: empty strings, and SMS as the
 * notification channel.
 */
package app.meep.domain.models.auth

import app.meep.domain.models.Phone

data class ForgotPasswordData(
    val email: String = "",
    val phoneLastNumbers: String = "",
    val phoneValidationToken :String = "",
    val notificationChannel: Phone.NotificationsChannelType = Phone.NotificationsChannelType.SMS
)
