/*
 * A tracking event named vtc_search_destination, with no parameters or labels; toString returns
 * the label Destination.
 */
package app.tracking.events

data object VtcSearchDestinationEvent : Tracker.Event() {
    override val name: String = "vtc_search_destination"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "Destination"
}
