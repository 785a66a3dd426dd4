package app.search.ui

import androidx.compose.runtime.saveable.Saver

/**
 * Saves the route search's [SearchState] as its mode and text, so an open place search survives recreation.
 */
internal val HomeSearchScreenStateSaver = Saver<SearchState, List<String>>(
    save = { state -> listOf(state::class.java.simpleName, state.text) },
    restore = { (mode, text) ->
        when (mode) {
            SearchState.OriginSearch::class.java.simpleName -> SearchState.OriginSearch(text)
            SearchState.DestinationSearch::class.java.simpleName -> SearchState.DestinationSearch(text)
            else -> SearchState.Idle
        }
    },
)
