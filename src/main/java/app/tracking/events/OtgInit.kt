/*
 * Screen-time event "otg_init" in section "otg_time". Its toString gives "Main".
 */
package app.tracking.events

data object OtgInit: Tracker.ExtendedEvent("otg_init", section = "otg_time") {
    override fun toString() = "Main"
}
