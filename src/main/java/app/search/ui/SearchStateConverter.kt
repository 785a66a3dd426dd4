/*
 * Saves a SearchState as its variant name only, so restored origin or destination searches always
 * come back with empty addresses.
 */
package app.search.ui

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

object SearchStateConverter : Saver<SearchState, String> {

    /**
     * Any string other than the three saved names yields null.
     */
    override fun restore(string: String): SearchState? = when (string) {
        "Idle" -> SearchState.Idle
        "OriginSearch" -> SearchState.OriginSearch()
        "DestinationSearch" -> SearchState.DestinationSearch()
        else -> null
    }

    /**
     * The when is exhaustive over the sealed class, so a new variant will not compile until it has
     * a branch here, but restore needs its matching string added by hand.
     */
    override fun SaverScope.save(value: SearchState): String = when (value) {
        is SearchState.Idle -> "Idle"
        is SearchState.OriginSearch -> "OriginSearch"
        is SearchState.DestinationSearch -> "DestinationSearch"
    }
}
