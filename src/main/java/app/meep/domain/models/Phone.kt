/*
 * Serializable phone with SMS as its default notification channel, which composes a plus-prefixed
 * full number.
 */
package app.meep.domain.models

import java.io.Serializable

data class Phone(
    val countryCode: String,
    val phoneNumber: String,
    val userNotificationsChannel: NotificationsChannelType = NotificationsChannelType.SMS
) : Serializable {

    enum class NotificationsChannelType {
        SMS
    }

    /**
     * A blank code such as "" or " " yields "", so fullPhone is just the number; code "49" gives
     * "+49".
     */
    val countryCodeWithPlus: String
        get() = if (!countryCode.isBlank()) "+$countryCode" else ""

    val fullPhone: String
        get() = "$countryCodeWithPlus$phoneNumber"

    companion object {
        val Empty = Phone("", "")
    }
}
