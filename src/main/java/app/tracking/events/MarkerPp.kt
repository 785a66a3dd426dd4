/*
 * Field-free tracker event named "marker_pp"; every instance is equal and hashes to one fixed
 * value, making the companion singleton sufficient.
 */
package app.tracking.events

public class MarkerPp : Tracker.Event(name = "marker_pp") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MarkerPp
    }

    override fun hashCode(): Int = -1427723420

    override fun toString(): String = "PrivacyPolicy"

    public companion object {
        public val instance: MarkerPp = MarkerPp()
    }
}
