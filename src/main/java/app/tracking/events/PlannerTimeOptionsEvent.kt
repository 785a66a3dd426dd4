/*
 * A tracking event named planner_time_options, with no parameters or labels; toString returns the
 * label TimeOptions.
 */
package app.tracking.events

data object PlannerTimeOptionsEvent : Tracker.Event() {
    override val name: String = "planner_time_options"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "TimeOptions"
}
