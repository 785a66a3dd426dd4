/*
 * Event "favourites_delete_dialog_accept". Its toString gives "Accept" in place of the object
 * name.
 */
package app.tracking.events

data object FavouritesDeleteDialogAccept: Tracker.Event("favourites_delete_dialog_accept") {
    override fun toString() = "Accept"
}
