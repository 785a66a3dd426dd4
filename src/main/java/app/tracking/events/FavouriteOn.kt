/*
 * Defines a stateless Tracker.Event with a fixed name; every instance equals every other, matching
 * the constant hashCode.
 */
package app.tracking.events

class FavouriteOn : Tracker.Event("marker_fav_on") {

    companion object {
        val instance = FavouriteOn()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouriteOn) return false

        return true
    }

    override fun hashCode(): Int {
        return 713503283
    }

    /**
     * Prints a short label, not the class name.
     */
    override fun toString(): String {
        return "Favourite"
    }

}
