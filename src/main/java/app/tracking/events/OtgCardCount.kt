package app.tracking.events

data class OtgCardCount(val count: Int) : SimpleEvent(
    eventName = "otg_card_count",
    params = arrayOf(EventParameter("n_cards", count.toString()))
) {
    override fun toString(): String = "CardCount(count=$count)"
}
