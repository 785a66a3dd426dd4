/*
 * Loads zone modes from the repository in the calling context, then switches to the main
 * dispatcher to store them as the state's itineraryRouteTemplates.
 */
package app.search.filters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class FetchTemplatesAction(private val viewModel:SearchFiltersViewModel):Action<Unit>{
    override suspend fun invoke(args: Unit) {
        val modes = viewModel.repository.loadZoneMode()
        withContext(Dispatchers.Main) {
            viewModel.updateState {
                it.copy(itineraryRouteTemplates = modes)
            }
        }
    }
}
