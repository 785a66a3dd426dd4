/*
 * Stateless analytics event menu_logout_yes. Every instance equals the shared LOG_OUT_CONFIRM, and
 * a constant hashCode keeps hashing consistent with that equality.
 */
package app.tracking.events


class LogOutConfirmEvent : TrackerEvents.AnalyticsEvent(name = "menu_logout_yes") {
    companion object {
        val LOG_OUT_CONFIRM = LogOutConfirmEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is LogOutConfirmEvent

    override fun hashCode(): Int = -1809580520

    override fun toString(): String = "LogOutConfirm"
}
