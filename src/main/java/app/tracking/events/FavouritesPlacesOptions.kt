/*
 * Tracker event reporting the type string under the "favourite_type" parameter; equality and
 * hashing both derive from type alone, so two events built with "home" are equal and hash
 * identically.
 */
package app.tracking.events

public class FavouritesPlacesOptions(
    public val type: String
) : Tracker.Event(
    name = "favourites_places_options",
    parameters = arrayOf(
        Tracker.EventParameter("favourite_type", type)
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouritesPlacesOptions) return false
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "Options(type=$type)"
}
