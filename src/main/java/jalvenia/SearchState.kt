/*
 * Two states: the search screen is hidden, or it is shown.
 */
package jalvenia

sealed class SearchState {
    data object None : SearchState()
    data object SearchBar : SearchState()
}
