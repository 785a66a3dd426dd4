/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal and hash
 * identically.
 */
package app.tracking.events

class FavouritesPlacesAdd : Tracker.Event("favourites_places_add") {

    companion object {
        val instance = FavouritesPlacesAdd()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouritesPlacesAdd) return false

        return true
    }

    override fun hashCode(): Int {
        return 871282501
    }

    /**
     * Prints only a short label, not the class name.
     */
    override fun toString(): String {
        return "Add"
    }

}
