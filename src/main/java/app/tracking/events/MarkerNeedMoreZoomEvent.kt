/*
 * A marker event built on ExtendedEvent and named marker_need_more_zoom, with no parameters or
 * labels, and section, subsection, detail and extra all null.
 */
package app.tracking.events

data object MarkerNeedMoreZoomEvent : Tracker.ExtendedEvent() {
    override val name: String = "marker_need_more_zoom"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()
    override val extra: String? = null
    override val section: String? = null
    override val subsection: String? = null
    override val detail: String? = null

    override fun toString(): String = "NeedMoreZoom"
}
