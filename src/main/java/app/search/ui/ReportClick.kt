/*
 * Only records LocationPermissionDenied through the tracker and leaves any dialog state untouched.
 */
package app.search.ui

import app.tracking.events.LocationPermissionDenied
import app.tracking.events.Tracker

internal class ReportClick(private val navigator: Tracker) : () -> Unit {
    override fun invoke() {
        navigator.trackEvent(LocationPermissionDenied)
    }
}
