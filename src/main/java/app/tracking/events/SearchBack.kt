/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal and hash alike.
 */
package app.tracking.events

class SearchBack : Tracker.Event("search_back") {

    companion object {
        val instance = SearchBack()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBack) return false

        return true
    }

    override fun hashCode(): Int {
        return 1362051467
    }

    /**
     * Prints just Back, the same text VtcRtBack prints.
     */
    override fun toString(): String {
        return "Back"
    }

}
