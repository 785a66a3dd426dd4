/*
 * Defines a parameterless Tracker.Event with a fixed name; since it has no fields, equals accepts
 * any instance of the class and hashCode is a constant.
 */
package app.tracking.events

class DiscoverTravelCard : Tracker.Event("hola_bcn_onboarding_discover_travel_card") {

    companion object {
        val instance = DiscoverTravelCard()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscoverTravelCard) return false

        return true
    }

    override fun hashCode(): Int {
        return 330165919
    }

    override fun toString(): String {
        return "DiscoverTravelCard"
    }

}
