/*
 * A tracking event named sign_up_completed_start, with no parameters or labels; toString returns
 * the short label Start.
 */
package app.tracking.events

data object SignUpCompletedStartEvent : Tracker.Event() {
    override val name: String = "sign_up_completed_start"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "Start"
}
