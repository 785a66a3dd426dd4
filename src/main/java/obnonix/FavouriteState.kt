/*
 * States of the favourite control: unavailable, logged out, ready with a flag, or updating.
 */
package obnonix

sealed class FavouriteState {
    data object NotAvailable: FavouriteState()
    data object NotLogged : FavouriteState()
    data class Ready(val isFavourite: Boolean) : FavouriteState()
    data object Updating : FavouriteState()
}
