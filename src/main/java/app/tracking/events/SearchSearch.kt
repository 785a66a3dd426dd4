/*
 * Parameterless tracker event "search_search"; equality depends only on the class and the hash
 * code is fixed, so the single companion instance serves every call.
 */
package app.tracking.events

public class SearchSearch : Tracker.Event(name = "search_search") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SearchSearch
    }

    override fun hashCode(): Int = -543225524

    override fun toString(): String = "Search"

    public companion object {
        public val instance: SearchSearch = SearchSearch()
    }
}
