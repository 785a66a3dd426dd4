/*
 * Singleton event with a fixed key whose toString gives the short label "BookBackClick".
 */
package app.tracking.events

data object ShuttleBookBack : Tracker.Event(
    "shuttle_book_back"
) {
    override fun toString() = "BookBackClick"
}
