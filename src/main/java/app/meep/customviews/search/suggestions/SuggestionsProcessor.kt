/*
 * Gathers suggestions for a query from every registered provider. It asks the providers one after
 * another, from highest to lowest priority, and joins their results in that order.
 */
package app.meep.customviews.search.suggestions


class SuggestionsProcessor {

    val providers = mutableListOf<SuggestionProvider>()

    suspend fun obtainSuggestions(query: String): List<Suggestion> {
        val suggestions = mutableListOf<Suggestion>()
        providers
            .sortedWith(PriorityComparator())
            .forEach {
                suggestions.addAll(it.getSuggestions(query))
            }

        return suggestions
    }

    // Orders providers from the highest priority to the lowest
    class PriorityComparator : Comparator<SuggestionProvider> {
        override fun compare(o1: SuggestionProvider, o2: SuggestionProvider): Int {
            // The arguments are swapped so that higher priority sorts first; for example,
            // priorities 1 and 5 come out as 5, then 1.
            return compareValues(o2.priority, o1.priority)
        }
    }

    class PlaceNotFoundException : Exception()
}
