/*
 * A tracking event named vtc_search_confirm, with no parameters or labels; toString returns the
 * short label Confirm.
 */
package app.tracking.events

data object VtcSearchConfirmEvent : Tracker.Event() {
    override val name: String = "vtc_search_confirm"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "Confirm"
}
