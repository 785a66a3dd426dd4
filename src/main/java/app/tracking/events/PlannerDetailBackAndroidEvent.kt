/*
 * A tracking event named planner_detail_back_android with no parameters or labels; its toString
 * label is BackAndroid.
 */
package app.tracking.events

data object PlannerDetailBackAndroidEvent : Tracker.Event() {
    override val name: String = "planner_detail_back_android"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "BackAndroid"
}
