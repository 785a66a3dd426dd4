/*
 * A tracking event named vtc_search_origin, with no parameters or labels; toString returns the
 * short label Origin.
 */
package app.tracking.events

data object VtcSearchOriginEvent : Tracker.Event() {
    override val name: String = "vtc_search_origin"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "Origin"
}
