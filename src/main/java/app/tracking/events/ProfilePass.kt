/*
 * Extended tracker event passing name, section and subsection strings to ExtendedEvent; since it
 * has no fields, equals checks only the type and hashCode returns a single constant.
 */
package app.tracking.events

public class ProfilePass : Tracker.ExtendedEvent(
    name = "profile_pass",
    section = "profile_pass_time",
    subsection = "profile_pass_back"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ProfilePass
    }

    override fun hashCode(): Int = 1524590390

    override fun toString(): String = "ChangePassword"

    public companion object {
        public val instance: ProfilePass = ProfilePass()
    }
}
