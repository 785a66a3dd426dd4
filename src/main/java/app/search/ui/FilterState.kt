package app.search.ui

/**
 * Whether the route search's filters sheet is open over the search.
 */
sealed class FilterState {
    data object NoFilters : FilterState()

    data object FiltersSelected : FilterState()
}
