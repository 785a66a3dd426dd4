/*
 * Singleton tracking event with a name and no parameters; any other object compares unequal, and
 * hashCode returns one fixed value.
 */
package app.tracking.events

object ChangePhoneCountryCodeEvent : Tracker.Event(
    name = "profile_change_phone_country_code",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePhoneCountryCodeEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -742988309
    }

    override fun toString(): String {
        return "ChangePhoneCountryCode"
    }
}
