package app.tracking.events

/**
 * The favourites' stops tab reached by a swipe (beside FavouritesSwipeRoutesEvent and FavouritesSwipePlacesEvent).
 */
data object FavouritesSwipeStops : Tracker.Event() {
    override val name: String = "favourites_swipe_stops"
    override val parameters: Array<Tracker.EventParameter> = arrayOf()
    override val labels: List<String> = listOf()

    override fun toString(): String = "SwipeStops"
}
