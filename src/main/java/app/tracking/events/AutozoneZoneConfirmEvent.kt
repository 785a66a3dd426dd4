/*
 * A tracking event sent as autozone_zone_confirm with no parameters or labels, logged under a
 * shorter toString label.
 */
package app.tracking.events

data object AutozoneZoneConfirmEvent : Tracker.Event() {
    override val name: String = "autozone_zone_confirm"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "ZonePickerConfirmZone"
}
