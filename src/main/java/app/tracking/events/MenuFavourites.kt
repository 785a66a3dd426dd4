package app.tracking.events

data object MenuFavourites : Tracker.Event("menu_favourites") {
    /**
     * Prints Favourites instead of the generated data object name MenuFavourites.
     */
    override fun toString() = "Favourites"
}
