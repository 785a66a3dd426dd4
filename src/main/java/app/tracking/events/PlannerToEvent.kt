/*
 * A tracking event named planner_to, carrying no parameters or labels; toString returns the
 * shorter label To.
 */
package app.tracking.events

data object PlannerToEvent : Tracker.Event() {
    override val name: String = "planner_to"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "To"
}
