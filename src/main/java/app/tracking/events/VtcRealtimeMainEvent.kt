/*
 * Singleton ExtendedEvent passing a name and a section to its superclass, equal only to itself.
 */
package app.tracking.events

object VtcRealtimeMainEvent : Tracker.ExtendedEvent(
    name = "vtc_rt_init",
    section = "vtc_rt_time",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VtcRealtimeMainEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 1209720085
    }

    /**
     * Prints "Main", the same text OdMainEvent prints.
     */
    override fun toString(): String {
        return "Main"
    }
}
