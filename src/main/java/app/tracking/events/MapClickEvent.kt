/*
 * A tracking event named map_click that carries no parameters or labels; toString gives the label
 * Click.
 */
package app.tracking.events

data object MapClickEvent : Tracker.Event() {
    override val name: String = "map_click"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "Click"
}
