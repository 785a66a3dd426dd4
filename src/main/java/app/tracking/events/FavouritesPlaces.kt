/*
 * Singleton event favourites_tab_places, whose toString returns the short label Places.
 */
package app.tracking.events

data object FavouritesPlaces : Tracker.Event("favourites_tab_places") {
    override fun toString(): String {
        return "Places"
    }
}
