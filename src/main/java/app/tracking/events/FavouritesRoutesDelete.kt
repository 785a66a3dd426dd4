/*
 * Defines a tracking event with no parameters, named "favourites_routes_delete". All instances are
 * equal and hash alike.
 */
package app.tracking.events

class FavouritesRoutesDelete : Tracker.Event(name = "favourites_routes_delete") {
    companion object {
        val instance = FavouritesRoutesDelete()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FavouritesRoutesDelete) return false

        return true
    }

    override fun hashCode(): Int {
        return 1152158665
    }

    /**
     * The label keeps only the last word of the class name.
     */
    override fun toString(): String {
        return "Delete"
    }
}
