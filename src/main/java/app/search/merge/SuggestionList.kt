/*
 * Holds an ordered list of search suggestion sources.
 */
package app.search.merge

import app.search3.SearchSuggestionSource

class SuggestionList(
    val items: List<SearchSuggestionSource>,
)
