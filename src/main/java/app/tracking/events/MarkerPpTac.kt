/*
 * Tracker event whose Boolean flag is sent as the string "true" or "false" under "enabled"; it is
 * passed positionally as name then parameters, and equality and hashing follow the flag.
 */
package app.tracking.events

public class MarkerPpTac(
    public val enabled: Boolean
) : Tracker.Event(
    "marker_pp_tac",
    arrayOf(Tracker.EventParameter("enabled", enabled.toString()))
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerPpTac) return false
        return enabled == other.enabled
    }

    override fun hashCode(): Int = enabled.hashCode()

    override fun toString(): String = "PrivacyPolicyTermsAndConditions(isEnabled=$enabled)"
}
