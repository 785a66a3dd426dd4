/*
 * Applies the filters chosen on the filters screen by storing them, asking for a new route, and
 * then closing the sheet.
 */
package app.search.ui

import androidx.compose.runtime.MutableState
import app.search.filters.SearchFiltersApplied

class SearchFiltersChange(
    private val viewModel: RouteSearchViewModel,
    private val sheetState: MutableState<FilterState>
) : (SearchFiltersApplied) -> Unit {
    override fun invoke(it: SearchFiltersApplied) {
        viewModel.filters.value = it
        // This runs after the store, so the request sees the new filters.
        viewModel.requestRoute()

        sheetState.value = FilterState.NoFilters
    }
}
