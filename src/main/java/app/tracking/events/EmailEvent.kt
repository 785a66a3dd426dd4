/*
 * Stateless analytics event sign_up_data_email. All instances are equal and share one constant
 * hash, so EMAIL can stand for any of them.
 */
package app.tracking.events


class EmailEvent : TrackerEvents.AnalyticsEvent(name = "sign_up_data_email") {
    companion object {
        val EMAIL = EmailEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is EmailEvent

    override fun hashCode(): Int = -373535465

    override fun toString(): String = "Email"
}
