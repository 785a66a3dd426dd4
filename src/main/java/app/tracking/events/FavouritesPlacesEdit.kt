/*
 * Tracker event "favourites_places_edit" without parameters; equals tests only the class and
 * hashCode is fixed, so all instances behave alike and the companion one can be shared.
 */
package app.tracking.events

public class FavouritesPlacesEdit : Tracker.Event(name = "favourites_places_edit") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FavouritesPlacesEdit
    }

    override fun hashCode(): Int = 1240073190

    override fun toString(): String = "Edit"

    public companion object {
        public val instance: FavouritesPlacesEdit = FavouritesPlacesEdit()
    }
}
