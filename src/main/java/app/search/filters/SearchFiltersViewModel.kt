/*
 * Holds the filter sheet state, which starts out loading with empty transport filters and
 * templates. Each emission on eventFlow sets loading, reloads the route templates, stores them and
 * clears loading. transformLatest cancels an unfinished reload when a newer event arrives.
 * Separately, the view model watches the session's zone and passes that zone's visible transport
 * types to FilterResultCollector.
 */
package app.search.filters

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import zones2.VisibleTransportContext
import zones2.ZoneModeLoader
import viewmodel.BaseViewModel

class SearchFiltersViewModel(
    private val repository: ZoneModeLoader,
    private val preferences: VisibleTransportContext
) : BaseViewModel<SearchFiltersState, Unit>(
    SearchFiltersState(
        isLoading = true,
        transportFilters = setOf(),
        filtersApplied = SearchFiltersApplied(),
        filtersChanged = false,
        itineraryRouteTemplates = setOf()
    )
) {
    internal val eventFlow = MutableSharedFlow<Unit>()
    /**
     * This is a fixed default instance, so every filtersChanged comparison made against it checks
     * the selection against the default filters.
     */
    val lastFiltersApplied = SearchFiltersApplied()

    init {
        eventFlow
            .onEach { setLoading(true) }
            .transformLatest {
                emit(repository.loadZoneMode())
            }
            .onEach { templates ->
                updateState { it.copy(itineraryRouteTemplates = templates) }
                setLoading(false)
            }
            .launchIn(ioCoroutineScope)

        // Loads the templates once at start, then clears the initial loading state.
        ioCoroutineScope.launch {
            val templates = repository.loadZoneMode()
            updateState { it.copy(itineraryRouteTemplates = templates) }
            setLoading(false)
        }

        // The sheet's transport modes are the selected zone's visible transport types (CollectTemplateChanges' job, listed).
        preferences.session.observeCount(true)
            .onEach { zoneId -> FilterResultCollector(this)(preferences.visibleTransportTypes(zoneId)) }
            .launchIn(ioCoroutineScope)
    }

    internal fun setLoading(loading: Boolean) {
        // The update is launched rather than run in place, so it takes effect after the calling IO
        // work has moved on.
        viewModelScope.launch {
            updateState { it.copy(isLoading = loading) }
        }
    }

}
