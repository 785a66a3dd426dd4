/*
 * Tracker event that sends the given type string as the "favourite_type" parameter; two events are
 * equal exactly when their type strings match, and hashCode follows type so hash-based collections
 * stay consistent.
 */
package app.tracking.events

public class FavouritesPlacesDefaultAdd(
    public val type: String
) : Tracker.Event(
    name = "favourites_places_default_add",
    parameters = arrayOf(
        Tracker.EventParameter("favourite_type", type)
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouritesPlacesDefaultAdd) return false
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "Detail(type=$type)"
}
