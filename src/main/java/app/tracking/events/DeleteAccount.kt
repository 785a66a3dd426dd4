/*
 * Defines a Tracker.ExtendedEvent named "profile_delete" that sets no section or extra. All
 * instances are equal, so the shared instance stands for all of them.
 */
package app.tracking.events

class DeleteAccount : Tracker.ExtendedEvent(
    name = "profile_delete"
) {

    companion object {
        val instance = DeleteAccount()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeleteAccount) return false

        return true
    }

    override fun hashCode(): Int {
        return -1640051753
    }

    override fun toString(): String {
        return "DeleteAccount"
    }
}
