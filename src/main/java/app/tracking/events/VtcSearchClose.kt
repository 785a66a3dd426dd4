/*
 * Singleton event vtc_search_close, whose toString returns the short label Close.
 */
package app.tracking.events

data object VtcSearchClose : Tracker.Event("vtc_search_close") {
    override fun toString(): String {
        return "Close"
    }
}
