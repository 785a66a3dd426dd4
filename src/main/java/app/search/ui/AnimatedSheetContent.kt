/*
 * Shows the filters sheet body for the animated target. Only the FiltersSelected target draws
 * FiltersScreen, which starts from the view model's current filters. Closing the sheet or applying
 * filters writes NoFilters back into the shared sheet state.
 */
package app.search.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.search.filters.FiltersScreen

internal class AnimatedSheetContent(
    private val viewModel: RouteSearchViewModel,
    private val sheetState: MutableState<FilterState>
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, target: FilterState) {
        if (target is FilterState.FiltersSelected) {
            FiltersScreen(
                lastFiltersApplied = viewModel.filters.value,
                navigateUp = remember { { sheetState.value = FilterState.NoFilters } },
                events = SearchFiltersChange(viewModel, sheetState)
            )
        }
    }
}
