/*
 * Resets the selection to a default SearchFiltersApplied, which means recommended, no transport
 * filters and green routes off, then logs a reset event.
 */
package app.search.filters

import app.tracking.events.PlannerFilterReset
import app.tracking.events.Tracker

class OnClearFilters(
    private val viewModel: SearchFiltersViewModel,
    private val events: Tracker,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateState { it.copy(filtersApplied = SearchFiltersApplied()) }
        events.trackEvent(PlannerFilterReset)
    }
}
