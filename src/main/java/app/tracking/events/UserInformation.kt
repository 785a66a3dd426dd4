/*
 * Defines a Tracker.ExtendedEvent named "sign_up_data" with section "sign_up_data_time". All
 * instances are equal and share one fixed hash code, so instance stands for all of them.
 */
package app.tracking.events

class UserInformation : Tracker.ExtendedEvent(
    name = "sign_up_data",
    section = "sign_up_data_time"
) {
    companion object {
        val instance = UserInformation()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserInformation) return false

        return true
    }

    override fun hashCode(): Int {
        return 251158739
    }

    override fun toString(): String {
        return "UserInformation"
    }
}
