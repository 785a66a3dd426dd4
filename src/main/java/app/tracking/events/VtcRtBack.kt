/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal and hash alike.
 */
package app.tracking.events

class VtcRtBack : Tracker.Event("vtc_rt_back") {

    companion object {
        val instance = VtcRtBack()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VtcRtBack) return false

        return true
    }

    override fun hashCode(): Int {
        return -1707954035
    }

    /**
     * Prints just Back, the same text SearchBack prints.
     */
    override fun toString(): String {
        return "Back"
    }

}
