/*
 * Turns each FavouriteEffect into UI feedback. Failures and successes become snackbars on the
 * shared host state, and transit navigation is handed to the caller's callback.
 */
package favourites

import android.content.Context
import app.meep.R
import app.snackbar.SnackbarsHostState
import app.meep.domain.models.MeepResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.meep.format.ErrorMessageMapper.getErrorMessage

@Suppress("UnusedPrivateMember")
internal suspend fun handleFavouriteEffect(
    effect: FavouriteEffect,
    messenger: SnackbarsHostState,
    context: Context,
    onTransitSelected: (MeepResource.Item.Single.Transit) -> Unit,
    scope: CoroutineScope,
) {
    // The when covers every FavouriteEffect subtype, so a new effect needs a branch here.
    when (effect) {
        is FavouriteEffect.Failure -> {
            val message = effect.error.getErrorMessage(context)
            messenger.showError(message)
        }

        is FavouriteEffect.NavigateToSelvoRo -> {
            onTransitSelected.invoke(effect.resource)
        }

        is FavouriteEffect.PlaceSaved -> {
            // Success snackbars run in a new coroutine on scope, so this function returns without
            // waiting for them. The failure branch calls showError directly in the caller's
            // coroutine.
            scope.launch {
                messenger.showSuccess(context.getString(R.string.favourites_snackbar_place_created))
            }
        }

        is FavouriteEffect.FavouriteDeleted -> {
            scope.launch {
                messenger.showSuccess(context.getString(R.string.delete_confirmation))
            }
        }
    }
}
