/*
 * Stateless analytics event sign_up_data_gender_select whose instances all compare equal. Its
 * toString, GenderSelect, is the same as ProfileGenderSelectEvent's.
 */
package app.tracking.events


class SignUpGenderSelectEvent : TrackerEvents.AnalyticsEvent(name = "sign_up_data_gender_select") {
    companion object {
        val SIGN_UP_GENDER_SELECT = SignUpGenderSelectEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is SignUpGenderSelectEvent

    override fun hashCode(): Int = 803384642

    override fun toString(): String = "GenderSelect"
}
