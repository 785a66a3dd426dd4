/*
 * An event that records a boolean toggle state as a single text parameter.
 */
package app.tracking.events

data class ShuttleBookAcceptPpAndToc(val enable: Boolean) : Tracker.Event(
    "shuttle_book_accept_pp_and_toc",
    arrayOf(Tracker.EventParameter("enable", enable.toString()))
) {
    override fun toString() = "BookAcceptPPTC(enable=$enable)"
}
