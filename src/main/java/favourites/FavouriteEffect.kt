/*
 * One-shot outcomes sent to the UI: a saved place, a deletion, navigation to a transit resource,
 * or an error.
 */
package favourites

import app.meep.domain.common.state.Error
import app.meep.domain.models.MeepResource

sealed class FavouriteEffect {
    data object PlaceSaved : FavouriteEffect()
    data object FavouriteDeleted : FavouriteEffect()
    data class NavigateToSelvoRo(val resource: MeepResource.Item.Single.Transit) : FavouriteEffect()
    data class Failure(val error: Error) : FavouriteEffect()
}
