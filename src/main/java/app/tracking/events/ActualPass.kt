/*
 * Defines a tracking event with no parameters, named "profile_pass_actual_pass". Every instance
 * equals every other, so the shared instance stands for all of them.
 */
package app.tracking.events

class ActualPass : Tracker.Event(name = "profile_pass_actual_pass") {
    companion object {
        val instance = ActualPass()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActualPass) return false

        return true
    }

    override fun hashCode(): Int {
        return 288740833
    }

    override fun toString(): String {
        return "ActualPass"
    }
}
