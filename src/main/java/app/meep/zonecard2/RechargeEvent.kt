/*
 * Events carried on the recharge bus: a purchase holding its product, and the success or error
 * outcome of a recharge. Each overrides toString with a short label.
 */
package app.meep.zonecard2

import app.meep.domain.models.paymentmethod.ZoneCardProduct

sealed class RechargeEvent {
    data class PurchaseEvent(val zoneCardProduct: ZoneCardProduct) : RechargeEvent() {
        override fun toString(): String = "Purchase(zoneCardProduct=$zoneCardProduct)"
    }
    data object RechargeSuccessEvent : RechargeEvent() {
        override fun toString(): String = "RechargeSuccess"
    }
    data object RechargeErrorEvent : RechargeEvent() {
        override fun toString(): String = "RechargeError"
    }
}
