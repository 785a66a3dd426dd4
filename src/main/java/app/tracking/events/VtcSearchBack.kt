/*
 * Singleton event vtc_search_back_android, whose toString returns the short label BackAndroid.
 */
package app.tracking.events

data object VtcSearchBack : Tracker.Event("vtc_search_back_android") {
    override fun toString(): String {
        return "BackAndroid"
    }
}
