/*
 * A tracking event named favourites_swipe_routes, with no parameters or labels; toString returns a
 * different, shorter label.
 */
package app.tracking.events

data object FavouritesSwipeRoutesEvent : Tracker.Event() {
    override val name: String = "favourites_swipe_routes"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "SwipeRoutes"
}
