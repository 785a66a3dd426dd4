/*
 * Base for one kind of search suggestion provider: each subclass streams suggestions for a query
 * and resolves a chosen suggestion to a Place or null.
 */
package app.search3

import app.meep.domain.models.Place
import app.meep.domain.models.searchSuggestions.SearchSuggestion
import kotlinx.coroutines.flow.Flow

abstract class SearchSuggestionSource {

    abstract val suggestionType: SearchSuggestion.Type

    abstract fun search(query: String): Flow<List<SearchSuggestion>>

    abstract suspend fun resolvePlace(suggestion: SearchSuggestion): Place?

    open val limit: Int
        get() = Int.MAX_VALUE

    /**
     * Subclasses that don't override get no limit (Int.MAX_VALUE) and a zero offset.
     */
    open val offset: Int
        get() = 0
}
