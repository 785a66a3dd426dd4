/*
 * Builds a no-argument callback that sends one tracker event and changes no UI state.
 */
package jalvenia

import app.tracking.events.FavouritesPlacesAddEditName
import app.tracking.events.Tracker

// Tracks the name edit
fun DismissAction(controller: Tracker): () -> Unit {
    return { controller.trackEvent(FavouritesPlacesAddEditName.FAVOURITES_PLACES_ADD_EDIT_NAME) }
}
