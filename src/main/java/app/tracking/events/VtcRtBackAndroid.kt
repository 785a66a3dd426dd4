/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal and hash alike.
 */
package app.tracking.events

class VtcRtBackAndroid : Tracker.Event("vtc_rt_back_android") {

    companion object {
        val instance = VtcRtBackAndroid()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VtcRtBackAndroid) return false

        return true
    }

    override fun hashCode(): Int {
        return 525194530
    }

    /**
     * Prints BackAndroid, the same text SearchBackAndroid prints.
     */
    override fun toString(): String {
        return "BackAndroid"
    }

}
