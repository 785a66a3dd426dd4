package app.tracking.events

/**
 * Logged name is "od_back_android"; the class name suffix has no effect on it.
 */
class BackAndroid3 : Tracker.Event(name = "od_back_android") {
    companion object {
        val instance = BackAndroid3()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BackAndroid3) return false

        return true
    }

    override fun hashCode(): Int {
        return -920064945
    }

    /**
     * Label drops the numeric suffix of the class name.
     */
    override fun toString(): String {
        return "BackAndroid"
    }
}
