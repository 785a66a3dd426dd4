/*
 * Stateless event built on Tracker.SimpleEvent with the name "profile_save_error"; every instance
 * equals every other under one constant hash code, so the companion singleton is reused.
 */
package app.tracking.events

public class ProfileSaveError : Tracker.SimpleEvent(name = "profile_save_error") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProfileSaveError
    }

    override fun hashCode(): Int = -1423682133

    override fun toString(): String = "SaveError"

    public companion object {
        public val instance: ProfileSaveError = ProfileSaveError()
    }
}
