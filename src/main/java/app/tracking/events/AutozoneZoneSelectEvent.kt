/*
 * A tracking event sent as autozone_zone_select with no parameters or labels, and a toString label
 * that differs from that name.
 */
package app.tracking.events

data object AutozoneZoneSelectEvent : Tracker.Event() {
    override val name: String = "autozone_zone_select"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "ZonePickerSelectZone"
}
