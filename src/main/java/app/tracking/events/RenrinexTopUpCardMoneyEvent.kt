/*
 * Tracking event for picking a top-up amount, sending money as the "money" parameter; equality and
 * hashing use that string.
 */
package app.tracking.events

class RenrinexTopUpCardMoneyEvent(
    val money: String,
) : Tracker.Event(
    name = "btn_own_renrinex_recharge_card_money",
    parameters = arrayOf(
        Tracker.EventParameter("money", money),
    ),
) {
    /**
     * Compares only money as text, so "10" and "10.0" count as different events.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenrinexTopUpCardMoneyEvent) return false
        if (money != other.money) return false
        return true
    }

    override fun hashCode(): Int {
        return money.hashCode()
    }

    override fun toString(): String {
        return "RenrinexTopUpCardMoney(money=$money)"
    }
}
