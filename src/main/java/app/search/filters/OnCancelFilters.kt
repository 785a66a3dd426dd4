/*
 * Cancels the filter sheet: it restores the filters from the lastFiltersApplied snapshot it was
 * built with, closes the sheet through onDismiss, and logs a dismiss event.
 */
package app.search.filters

import app.tracking.events.PlannerFilterDismiss
import app.tracking.events.Tracker

class OnCancelFilters(
    private val viewModel: SearchFiltersViewModel,
    private val lastFiltersApplied: SearchFiltersApplied,
    private val onDismiss: () -> Unit,
    private val events: Tracker
) : () -> Unit {
    override fun invoke() {
        // filtersChanged is true when the restored snapshot differs from the view model's own
        // lastFiltersApplied, so it tracks that baseline rather than resetting to false.
        viewModel.updateState {
            it.copy(
                filtersChanged = lastFiltersApplied != viewModel.lastFiltersApplied,
                filtersApplied = lastFiltersApplied,
            )
        }
        onDismiss()
        events.trackEvent(PlannerFilterDismiss.instance)
    }

}
