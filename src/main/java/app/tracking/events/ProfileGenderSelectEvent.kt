/*
 * Stateless analytics event profile_gender_select whose instances all compare equal. Its toString,
 * GenderSelect, is the same as SignUpGenderSelectEvent's.
 */
package app.tracking.events


class ProfileGenderSelectEvent : TrackerEvents.AnalyticsEvent(name = "profile_gender_select") {
    companion object {
        val PROFILE_GENDER_SELECT = ProfileGenderSelectEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is ProfileGenderSelectEvent

    override fun hashCode(): Int = 527201379

    override fun toString(): String = "GenderSelect"
}
