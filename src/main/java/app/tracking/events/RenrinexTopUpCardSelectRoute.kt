/*
 * Analytics event btn_own_renrinex_recharge_card_select with one money parameter taken verbatim
 * from the given string; logs show RenrinexTopUpCardSelect(money=...).
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

data class RenrinexTopUpCardSelectRoute(val money: String) :
    AnalyticsEvent("btn_own_renrinex_recharge_card_select", EventParam("money", money)) {
    override fun toString(): String = "RenrinexTopUpCardSelect(money=$money)"
}
