/*
 * Defines a tracking event with no parameters, named "favourites_routes_click". All instances
 * compare equal under equals.
 */
package app.tracking.events

class FavouritesRoutesClick : Tracker.Event(name = "favourites_routes_click") {
    companion object {
        val instance = FavouritesRoutesClick()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FavouritesRoutesClick) return false

        return true
    }

    override fun hashCode(): Int {
        return 1152392815
    }

    /**
     * The label "Detail" does not follow the class name.
     */
    override fun toString(): String {
        return "Detail"
    }
}
