/*
 * Logs its fixed tracking event before running onAction. If the tracking call throws, onAction
 * never runs.
 */
package app.campaign.viewmodel

import app.tracking.events.Tracker
import app.tracking.events.AlsaOnDemandService

class TrackAndInvokeAction(val events: Tracker, val onAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        events.trackEvent(AlsaOnDemandService.instance)
        onAction()
    }
}
