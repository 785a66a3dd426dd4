/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal and hash alike.
 */
package app.tracking.events

class SearchBackAndroid : Tracker.Event("search_back_android") {

    companion object {
        val instance = SearchBackAndroid()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBackAndroid) return false

        return true
    }

    override fun hashCode(): Int {
        return -1887843740
    }

    /**
     * Prints BackAndroid, the same text VtcRtBackAndroid prints.
     */
    override fun toString(): String {
        return "BackAndroid"
    }

}
