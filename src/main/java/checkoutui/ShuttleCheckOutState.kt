/*
 * Immutable checkout countdown snapshot, with the remaining hold time kept as a (minutes, seconds)
 * pair.
 */
package checkoutui

import app.meep.domain.models.companyZone.CompanyZoneId

data class ShuttleCheckOutState(
    val isCountDownTimerLoading: Boolean,
    val isReserveExpired: Boolean,
    val reserveHoldRemainingTime: Pair<Int, Int>,
    val reserveHoldSeconds: Int,
    val shuttleCzId: CompanyZoneId?,
)
