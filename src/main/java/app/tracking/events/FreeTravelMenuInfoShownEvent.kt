/*
 * Stateless analytics event src_free_travel_menu_info_screen whose instances all compare equal.
 * Its toString returns only Shown, not the class name.
 */
package app.tracking.events


class FreeTravelMenuInfoShownEvent : TrackerEvents.AnalyticsEvent(name = "src_free_travel_menu_info_screen") {
    companion object {
        val FREE_TRAVEL_MENU_INFO_SHOWN = FreeTravelMenuInfoShownEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is FreeTravelMenuInfoShownEvent

    override fun hashCode(): Int = -2037371487

    override fun toString(): String = "Shown"
}
