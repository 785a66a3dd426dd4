/*
 * An event named od_passengers_add whose single parameter, count, holds the count as decimal text;
 * for example, count 3 sends count="3".
 */
package app.tracking.events

data class PassengersAddEvent(val count: Int) : Tracker.Event() {
    override val name: String = "od_passengers_add"
    override val parameters: Array<Tracker.EventParameter> = arrayOf(
        Tracker.EventParameter("count", count.toString())
    )
    override val labels: List<String> = listOf()

    override fun toString(): String = "PassengersAdd(count=$count)"
}
