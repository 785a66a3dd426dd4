package app.tracking.events


/**
 * Stateless screen event whose shared instance, RENRINEX_RECHARGE_CARD_VIEW, differs in wording
 * from the class name.
 */
class RenrinexTopUpCardViewEvent : TrackerEvents.ScreenEvent(name = "src_own_renrinex_recharge_card_view") {
    companion object {
        val RENRINEX_RECHARGE_CARD_VIEW = RenrinexTopUpCardViewEvent()
    }

    /**
     * Type-only equality keeps every instance equal, matching the constant hash.
     */
    override fun equals(other: Any?): Boolean = this === other || other is RenrinexTopUpCardViewEvent

    override fun hashCode(): Int = 1453318379

    override fun toString(): String = "RenrinexTopUpCardView"
}
