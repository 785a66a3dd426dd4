package app.meep.customviews.search.suggestions

/**
 * Written from its callers (app/meep/customviews/search/suggestions): one suggestion of the View-era place search, as the
 * providers give them and the processor gathers them (no caller reads a member).
 */
interface Suggestion

/** A source of suggestions for a typed query; the processor asks them from the highest priority to the lowest. */
interface SuggestionProvider {
    val priority: Int

    suspend fun getSuggestions(query: String): List<Suggestion>
}
