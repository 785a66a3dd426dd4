package app.tracking.events

/**
 * Singleton with no amount, unlike RenrinexTopUpCardMoneyEvent, which carries the chosen money
 * value.
 */
object RenrinexTopUpCardOtherEvent : Tracker.Event(
    name = "btn_own_renrinex_recharge_card_other",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenrinexTopUpCardOtherEvent) return false
        return true
    }

    override fun hashCode(): Int {
        // Fixed constant, consistent with equality being true only for this object.
        return 961216640
    }

    override fun toString(): String {
        return "RenrinexTopUpCardOther"
    }
}
