package app.stops.ui

import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.launchIn

/*
 * Search query callback bound to FavouriteStopsViewModel: cancels the running
 * search and starts a new one for queries of at least three characters.
 */
class SearchQueryHandler(
  arity: Int,
  boundReceiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<String, Unit> {
  /**
   * The running search is cancelled before anything else so results of an older query cannot
   * arrive after a newer one.
   */
  override fun invoke(query: String) {
    val viewModel = receiver as FavouriteStopsViewModel
    viewModel.searchJob?.cancel(null)
    // Queries shorter than three characters, including the empty one, clear the results instead of
    // searching.
    if (query.length < 3) {
      viewModel.emitState(CancelTicketViewModel.Success(emptyList()))
    } else {
      val stopsFlow = viewModel.stopsFlow
      val preparation = SearchPreparationAction(viewModel, null)
      // The new job is stored so the next call can cancel it.
      viewModel.searchJob = stopsFlow.onStart(preparation).transformLatest(SearchQueryAction(null, viewModel, query))
        .launchIn(viewModel.ioCoroutineScope)
    }
  }
}
