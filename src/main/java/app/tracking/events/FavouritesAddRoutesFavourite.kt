/*
 * Defines a tracking event with no parameters, named "favourites_add_routes_favourite". All
 * instances are equal and share one fixed hash code.
 */
package app.tracking.events

class FavouritesAddRoutesFavourite : Tracker.Event(name = "favourites_add_routes_favourite") {
    companion object {
        val instance = FavouritesAddRoutesFavourite()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FavouritesAddRoutesFavourite) return false

        return true
    }

    override fun hashCode(): Int {
        return 657924012
    }

    /**
     * The label is "Favourite", not the class name.
     */
    override fun toString(): String {
        return "Favourite"
    }
}
