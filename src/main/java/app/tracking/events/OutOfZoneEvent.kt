/*
 * Stateless screen event that passes only a name, autozone_no_zone_init, and no section. Every
 * instance equals the shared NO_ZONE_INIT.
 */
package app.tracking.events


class OutOfZoneEvent : TrackerEvents.ScreenEvent(name = "autozone_no_zone_init") {
    companion object {
        val NO_ZONE_INIT = OutOfZoneEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is OutOfZoneEvent

    override fun hashCode(): Int = 132375856

    override fun toString(): String = "OutOfZone"
}
