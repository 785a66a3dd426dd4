/*
 * Turns a bound function reference into a stop callback that hands each stop to a new coroutine,
 * so invoke returns before the load finishes.
 */
package app.stops.ui

import app.favourites.model.FavouritableStopUI
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/*
 * Stop callback bound to FavouriteStopsViewModel; runs LoadSingleItemCoroutine on its IO scope.
 */
class ResourceEventHandler(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<FavouritableStopUI, Any?> {
  override fun invoke(stop: FavouritableStopUI) {
    // Throws ClassCastException if the reference is bound to any other receiver.
    val viewModel = receiver as FavouriteStopsViewModel
    viewModel.ioCoroutineScope.launch { loadSingleItemCoroutine(viewModel, stop) }
  }
}
