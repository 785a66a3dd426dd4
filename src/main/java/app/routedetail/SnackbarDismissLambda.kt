/*
 * Logs the marker route back event through the tracker, then runs the wrapped dismiss action.
 */
package app.routedetail

import app.tracking.events.MarkerRouteBackAndroid
import app.tracking.events.Tracker

class SnackbarDismissLambda(val snackbarState: Tracker, val onDismiss: () -> Unit) : Function0<Unit> { override fun invoke() { snackbarState.trackEvent(MarkerRouteBackAndroid.MARKER_ROUTE_BACK_ANDROID); onDismiss.invoke() } }
