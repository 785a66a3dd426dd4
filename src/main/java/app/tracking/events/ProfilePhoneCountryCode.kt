/*
 * Singleton event profile_phone_new_country_code, whose toString returns the label CountryCode.
 */
package app.tracking.events

data object ProfilePhoneCountryCode : Tracker.Event("profile_phone_new_country_code") {
    override fun toString(): String {
        return "CountryCode"
    }
}
