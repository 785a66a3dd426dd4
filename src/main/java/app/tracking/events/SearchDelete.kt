/*
 * Tracker event named "search_delete" with no parameters; all instances are equal, share a
 * constant hash code, and can be replaced by the companion instance.
 */
package app.tracking.events

public class SearchDelete : Tracker.Event(name = "search_delete") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SearchDelete
    }

    override fun hashCode(): Int = -972347057

    override fun toString(): String = "Delete"

    public companion object {
        public val instance: SearchDelete = SearchDelete()
    }
}
