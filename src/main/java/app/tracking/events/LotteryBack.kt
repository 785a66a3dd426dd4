/*
 * Singleton event with a fixed key whose toString gives the short label "Back".
 */
package app.tracking.events

data object LotteryBack : Tracker.Event(
    "lottery_back"
) {
    override fun toString() = "Back"
}
