/*
 * Defines a stateless Tracker.SimpleEvent with a fixed name; all instances are equal and hash to
 * one constant value.
 */
package app.tracking.events

class ProfileDeleteSuccess : Tracker.SimpleEvent("profile_delete_confirm_ok") {

    companion object {
        val instance = ProfileDeleteSuccess()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileDeleteSuccess) return false

        return true
    }

    override fun hashCode(): Int {
        return 1706057681
    }

    /**
     * Prints a short label without the Profile prefix.
     */
    override fun toString(): String {
        return "DeleteSuccess"
    }

}
