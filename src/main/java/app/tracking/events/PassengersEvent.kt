/*
 * An event named od_passengers whose single parameter, count, holds the count as decimal text; for
 * example, count 2 sends count="2".
 */
package app.tracking.events

data class PassengersEvent(val count: Int) : Tracker.Event() {
    override val name: String = "od_passengers"
    override val parameters: Array<Tracker.EventParameter> = arrayOf(
        Tracker.EventParameter("count", count.toString())
    )
    override val labels: List<String> = listOf()

    override fun toString(): String = "Passengers(count=$count)"
}
