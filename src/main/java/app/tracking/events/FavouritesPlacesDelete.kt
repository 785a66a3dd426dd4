/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal and hash
 * identically.
 */
package app.tracking.events

class FavouritesPlacesDelete : Tracker.Event("favourites_places_delete") {

    companion object {
        val instance = FavouritesPlacesDelete()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouritesPlacesDelete) return false

        return true
    }

    override fun hashCode(): Int {
        return 1976767623
    }

    /**
     * Prints only a short label, not the class name.
     */
    override fun toString(): String {
        return "Delete"
    }

}
