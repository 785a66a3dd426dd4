/*
 * Stateless analytics event sign_up_data_gender. All instances compare equal and hash alike, and
 * toString returns only Gender.
 */
package app.tracking.events


class SignUpGenderEvent : TrackerEvents.AnalyticsEvent(name = "sign_up_data_gender") {
    companion object {
        val SIGN_UP_GENDER = SignUpGenderEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is SignUpGenderEvent

    override fun hashCode(): Int = 1355554982

    override fun toString(): String = "Gender"
}
