/*
 * Defines a tracking event with no parameters, named "btn_service_disru_favorites". All instances
 * are equal and hash alike.
 */
package app.tracking.events

/**
 * The name passed here spells favorites without the u, unlike the class name.
 */
class ServiceDisruptionFavourites : Tracker.Event(name = "btn_service_disru_favorites") {
    companion object {
        val instance = ServiceDisruptionFavourites()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ServiceDisruptionFavourites) return false

        return true
    }

    override fun hashCode(): Int {
        return 1407074564
    }

    override fun toString(): String {
        return "Favourites"
    }
}
