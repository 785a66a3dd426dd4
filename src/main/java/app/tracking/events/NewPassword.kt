/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal and share one
 * constant hash code.
 */
package app.tracking.events

class NewPassword : Tracker.Event("reset_pass_new_pass") {

    companion object {
        val instance = NewPassword()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPassword) return false

        return true
    }

    override fun hashCode(): Int {
        return -1105834184
    }

    override fun toString(): String {
        return "NewPassword"
    }

}
