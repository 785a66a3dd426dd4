/*
 * Tracking event for confirming a card top-up, sending the money string unchanged as
 * "recharge_money"; events are equal when their money strings match.
 */
package app.tracking.events

class RenrinexTopUpCardConfirmEvent(
    val money: String,
) : Tracker.Event(
    name = "btn_own_renrinex_recharge_card_confirm",
    parameters = arrayOf(
        Tracker.EventParameter("recharge_money", money),
    ),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenrinexTopUpCardConfirmEvent) return false
        if (money != other.money) return false
        return true
    }

    /**
     * Uses only the hash of the money string, consistent with equals.
     */
    override fun hashCode(): Int {
        return money.hashCode()
    }

    override fun toString(): String {
        return "RenrinexTopUpCardConfirm(money=$money)"
    }
}
