package app.tracking.events

/**
 * Logged name is "od_back_android"; the class name has no effect on it.
 */
class OdBackAndroid : Tracker.Event(name = "od_back_android") {
    companion object {
        val instance = OdBackAndroid()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OdBackAndroid) return false

        return true
    }

    override fun hashCode(): Int {
        return -920064945
    }

    /**
     * Label drops the Od prefix of the class name.
     */
    override fun toString(): String {
        return "BackAndroid"
    }
}
