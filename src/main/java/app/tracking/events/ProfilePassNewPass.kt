/*
 * Defines a tracking event with no parameters, named "profile_pass_new_pass". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class ProfilePassNewPass : Tracker.Event(name = "profile_pass_new_pass") {
    companion object {
        val instance = ProfilePassNewPass()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProfilePassNewPass) return false

        return true
    }

    override fun hashCode(): Int {
        return 317491695
    }

    /**
     * The label drops the ProfilePass prefix.
     */
    override fun toString(): String {
        return "NewPass"
    }
}
