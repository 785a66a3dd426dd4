package app.search.filters

/**
 * Reads lastFiltersApplied at call time, so the value is whatever the view model holds then.
 */
class StateFieldUpdater(private val viewModel: SearchFiltersViewModel) : (SearchFiltersState) -> SearchFiltersState {
    override fun invoke(state: SearchFiltersState): SearchFiltersState {
        // Restores the last applied filters and clears the changed flag; the loading flag is left as is
        return state.copy(
            filtersApplied = viewModel.lastFiltersApplied,
            filtersChanged = false
        )
    }
}
