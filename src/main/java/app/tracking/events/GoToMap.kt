/*
 * Defines a stateless Tracker.Event whose fixed name goes to the base class; instances compare
 * equal and share one constant hash.
 */
package app.tracking.events

class GoToMap : Tracker.Event("hola_bcn_onboarding_go_to_map") {

    companion object {
        val instance = GoToMap()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToMap) return false

        return true
    }

    override fun hashCode(): Int {
        return 845718477
    }

    override fun toString(): String {
        return "GoToMap"
    }

}
