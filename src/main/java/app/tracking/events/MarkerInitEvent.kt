/*
 * A marker event built on ExtendedEvent and named marker_init, with no parameters or labels;
 * section, subsection, detail and extra are all left null.
 */
package app.tracking.events

data object MarkerInitEvent : Tracker.ExtendedEvent() {
    override val name: String = "marker_init"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()
    override val extra: String? = null
    override val section: String? = null
    override val subsection: String? = null
    override val detail: String? = null

    override fun toString(): String = "Init"
}
