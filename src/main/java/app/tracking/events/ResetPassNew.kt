/*
 * Extended tracker event passing a name and a single section string to ExtendedEvent; with no
 * per-instance state, equals is by type and the hash is constant.
 */
package app.tracking.events

public class ResetPassNew : Tracker.ExtendedEvent(
    name = "reset_pass_new",
    section = "sign_in_sc_new_pass_time"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResetPassNew
    }

    override fun hashCode(): Int = 1364392609

    override fun toString(): String = "ChangePassword"

    public companion object {
        public val instance: ResetPassNew = ResetPassNew()
    }
}
