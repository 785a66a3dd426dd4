/*
 * Defines a parameterless Tracker.Event with one fixed name; any two instances are equal and hash
 * alike, so the shared companion instance can stand for all.
 */
package app.tracking.events

class AlsaOnDemandService : Tracker.Event("dashboard_options_on_demand_service") {

    companion object {
        val instance = AlsaOnDemandService()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlsaOnDemandService) return false

        return true
    }

    override fun hashCode(): Int {
        return 1128015185
    }

    override fun toString(): String {
        return "AlsaOnDemandService"
    }

}
