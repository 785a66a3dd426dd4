/*
 * Extended tracking event favourites_places_add_edit, where screenName fills the base section and
 * section fills subsection, defaulting to favourites_places_add_edit_time and
 * favourites_places_add_edit_back.
 */
package app.tracking.events

class FavouritesPlacesAddEdit(
  name: String,
  screenName: String = "favourites_places_add_edit_time",
  section: String = "favourites_places_add_edit_back"
) : Tracker.ExtendedEvent(name, section = screenName, subsection = section) {
  override fun toString(): String {
    return "PlacesAddEdit"
  }

  /**
   * Equality ignores name, section and subsection, so every instance matches any other.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FavouritesPlacesAddEdit) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 1195893487
  }

  companion object {
    val instance = FavouritesPlacesAddEdit(
      name = "favourites_places_add_edit"
    )
  }
}
