/*
 * Extended tracker event that gives ExtendedEvent only a name and a section; it holds no state, so
 * every instance is equal with one constant hash code.
 */
package app.tracking.events

public class SignIn : Tracker.ExtendedEvent(
    name = "sign_in",
    section = "sign_in_time"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SignIn
    }

    override fun hashCode(): Int = -1590274806

    override fun toString(): String = "SignIn"

    public companion object {
        public val instance: SignIn = SignIn()
    }
}
