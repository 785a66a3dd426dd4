/*
 * An ExtendedEvent whose name is null and whose only set field is section, webinfo_time, the field
 * that the Tracker comment ties to screen time.
 */
package app.tracking.events

data object WebinfoTimeEvent : Tracker.ExtendedEvent() {

    override val name: String? = null
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()
    override val section: String = "webinfo_time"
    override val subsection: String? = null
    override val detail: String? = null
    override val extra: String? = null

    override fun toString(): String = "Screen"
}
