/*
 * Singleton event od_start_confirm, whose toString returns the short label OriginConfirm.
 */
package app.tracking.events

data object OdStartConfirm : Tracker.Event("od_start_confirm") {
    override fun toString(): String {
        return "OriginConfirm"
    }
}
