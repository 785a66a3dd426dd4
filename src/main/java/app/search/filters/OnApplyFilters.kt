/*
 * Confirms the filter sheet: it reads the applied filters from the state at click time, passes
 * them to the optional apply callback if one is set, then logs a confirm event.
 */
package app.search.filters

import androidx.compose.runtime.State
import app.search.ui.SearchFiltersChange
import app.tracking.events.PlannerFilterConfirm
import app.tracking.events.Tracker

class OnApplyFilters(
    private val onApply: SearchFiltersChange?,
    private val events: Tracker,
    private val state: State<SearchFiltersState>
) : () -> Unit {
    override fun invoke() {
        val data = state.value.filtersApplied
        onApply?.invoke(data)
        events.trackEvent(PlannerFilterConfirm.instance)
    }

}
