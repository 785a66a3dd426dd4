/*
 * Singleton event marker_fav_off, whose toString returns the short label Unfavourite.
 */
package app.tracking.events

data object MarkerFavOff : Tracker.Event("marker_fav_off") {
    override fun toString(): String {
        return "Unfavourite"
    }
}
