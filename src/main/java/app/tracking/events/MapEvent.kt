/*
 * Stateless screen event named map in section map_time. All instances compare equal, and MAP is
 * the shared one.
 */
package app.tracking.events


class MapEvent : TrackerEvents.ScreenEvent(name = "map", section = "map_time") {
    companion object {
        val MAP = MapEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is MapEvent

    override fun hashCode(): Int = 1693450939

    override fun toString(): String = "Map"
}
