/*
 * Logs one reserve_confirmed event when a reserve is created. The event carries the reserve id and
 * a category derived from the reserve type and the onDemand flag.
 */
package app.analytics

import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType
import app.tracking.events.Analytics

internal class ReserveConfirmedAnalytics(
    private val logger: EventLogger,
) : Analytics {
    override fun trackReserveCreated(
    reserve: Reserve,
    onDemand: Boolean,
    reserveType: ReserveType,
) {
    // Both QR types map to QR, and onDemand matters only for Normal. Normal with onDemand true
    // gives ON_DEMAND, and Normal with onDemand false gives PLANNING.
    val reserveTypeValue =
        when (reserveType) {
            ReserveType.FromQR, ReserveType.FromPlanifiedQR ->
                Analytics.ActionState.QR

            ReserveType.Sharing ->
                Analytics.ActionState.SHARING

            ReserveType.OnDemand ->
                Analytics.ActionState.ON_DEMAND

            ReserveType.Ferry ->
                Analytics.ActionState.Ferry

            ReserveType.Normal ->
                if (onDemand) {
                Analytics.ActionState.ON_DEMAND
            } else {
                Analytics.ActionState.PLANNING
            }
        }

    logger.logEvent(
        action = {
            putLong("reserve_id", reserve.id?.value ?: -1L)
            putString("reserve_type", reserveTypeValue.value)
        },
        key = "reserve_confirmed",
    )
}
}
