/*
 * Defines a stateless Tracker.Event with a fixed name; all instances are equal to one another and
 * share one constant hash code.
 */
package app.tracking.events

class NewPasswordRepeat : Tracker.Event("reset_pass_new_pass_repeat") {

    companion object {
        val instance = NewPasswordRepeat()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPasswordRepeat) return false

        return true
    }

    override fun hashCode(): Int {
        return -2048057613
    }

    override fun toString(): String {
        return "NewPasswordRepeat"
    }

}
