/*
 * Singleton ExtendedEvent passing a name and a section to its superclass; equality is identity,
 * with a fixed hash.
 */
package app.tracking.events

object OdMainEvent : Tracker.ExtendedEvent(
    name = "od_init",
    section = "od_time",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OdMainEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -1194799905
    }

    override fun toString(): String {
        return "Main"
    }
}
