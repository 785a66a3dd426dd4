package app.tracking.events

import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType

/**
 * Records that a reserve was created, with the kind of booking it came from.
 */
interface Analytics {
    fun trackReserveCreated(reserve: Reserve, onDemand: Boolean, reserveType: ReserveType)

    /** The reserve_type value sent with the event. */
    enum class ActionState(val value: String) {
        QR("qr"),
        SHARING("sharing"),
        ON_DEMAND("on_demand"),
        Ferry("ferry"),
        PLANNING("planning"),
    }
}
