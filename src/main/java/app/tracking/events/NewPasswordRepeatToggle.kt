/*
 * Defines a Tracker.Event whose single parameter is built from the given enable string, so
 * equality and hashing depend on that string alone.
 */
package app.tracking.events

class NewPasswordRepeatToggle(val enable: String) : Tracker.Event(
        name = "reset_pass_new_pass_repeat_toggle",
        parameters = arrayOf(EventParameters.create(
                enable,
                "enable",
                "enable",
                enable)
        )
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPasswordRepeatToggle) return false

        if (enable != other.enable) return false

        return true
    }

    /**
     * Derived from enable alone, so events with equal enable strings compare equal and hash alike.
     */
    override fun hashCode(): Int {
        return enable.hashCode()
    }

    override fun toString(): String {
        return "NewPasswordRepeatToogle(enable=$enable)"
    }

}
