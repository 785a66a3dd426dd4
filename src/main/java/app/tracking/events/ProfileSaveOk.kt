/*
 * Tracker.SimpleEvent subclass named "profile_save_ok" with no data; instances are
 * interchangeable, because equals tests only the type and hashCode never changes.
 */
package app.tracking.events

public class ProfileSaveOk : Tracker.SimpleEvent(name = "profile_save_ok") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProfileSaveOk
    }

    override fun hashCode(): Int = 1547855590

    override fun toString(): String = "SaveSuccess"

    public companion object {
        public val instance: ProfileSaveOk = ProfileSaveOk()
    }
}
