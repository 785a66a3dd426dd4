/*
 * Turns a bound function reference into a stop callback that starts one coroutine per call, so
 * each repeated tap launches its own toggle.
 */
package app.stops.ui

import app.favourites.model.FavouritableStopUI
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/*
 * Stop callback bound to FavouriteStopsViewModel; runs ToggleFavouriteCoroutine on its IO scope.
 */
class ResourceMapEventHandler(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<FavouritableStopUI, Any?> {
  override fun invoke(stop: FavouritableStopUI) {
    // The receiver must be a FavouriteStopsViewModel, or this cast throws.
    val viewModel = receiver as FavouriteStopsViewModel
    viewModel.ioCoroutineScope.launch { toggleFavouriteCoroutine(stop, viewModel) }
  }
}
