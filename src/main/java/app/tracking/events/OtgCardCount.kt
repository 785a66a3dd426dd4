/*
 * Simple event that sends the card count as decimal text, so 3 becomes "3".
 */
package app.tracking.events

data class OtgCardCount(val count: Int) : Tracker.SimpleEvent(
    name = "otg_card_count",
    parameters = arrayOf(Tracker.EventParameter("n_cards", count.toString()))
) {
    override fun toString(): String = "CardCount(count=$count)"
}
