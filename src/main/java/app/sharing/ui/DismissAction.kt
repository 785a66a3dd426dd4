/*
 * No-argument callback that, when invoked, records the MarkerPayMethod event on the given tracker.
 */
package app.sharing.ui

import app.tracking.events.MarkerPayMethod
import app.tracking.events.Tracker

internal class DismissAction(
    private val sheet: Tracker,
) : () -> Unit {
    override operator fun invoke() {
        sheet.trackEvent(MarkerPayMethod.instance)
    }
}
