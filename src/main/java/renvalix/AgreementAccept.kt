/*
 * Each call first tracks an OpenAppEvent, then sends UiAction.OpenApp to the reserve action
 * handler.
 */
package renvalix

import actions.UiAction
import map.ReserveActionHandler
import tracking.OpenAppEvent
import app.tracking.events.Tracker

private class AgreementAccept(private val tracker: Tracker, private val callback: ReserveActionHandler) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(OpenAppEvent)
        callback(UiAction.OpenApp)
    }
}
