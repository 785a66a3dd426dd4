/*
 * Records the VtcRtBack event on the tracker before invoking onConfirm, so the event is logged
 * first.
 */
package app.meep.vtc

import app.tracking.events.Tracker
import app.tracking.events.VtcRtBack
import navgraph.ReserveRouteUpRef

internal class DismissAndInvokeLambda(
    private val sheetState: Tracker,
    private val onConfirm: ReserveRouteUpRef
) : () -> Unit {
    override fun invoke() {
        sheetState.trackEvent(VtcRtBack.instance)
        onConfirm.invoke()
    }
}
