/*
 * Records a TelroVikToggle tracking event for each toggle, then passes the same value to the
 * wrapped callback.
 */
package selvoro

import app.tracking.events.TelroVikToggle
import app.tracking.events.Tracker

class AlertToggleLambda(
    private val preferences: Tracker,
    private val onToggle: (Boolean) -> Unit
): (Boolean) -> Unit {
    override fun invoke(toggled: Boolean) {
        preferences.trackEvent(TelroVikToggle(toggled))
        onToggle(toggled)
    }
}
