/*
 * Defines a stateless Tracker.SimpleEvent with a fixed name; all instances are equal and hash to
 * one constant.
 */
package app.tracking.events

class ProfileDeleteError : Tracker.SimpleEvent("profile_delete_confirm_error") {

    companion object {
        val instance = ProfileDeleteError()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileDeleteError) return false

        return true
    }

    override fun hashCode(): Int {
        return 922848598
    }

    /**
     * Prints a short label without the Profile prefix.
     */
    override fun toString(): String {
        return "DeleteError"
    }

}
