/*
 * Tracks a CancelDeny event built from the current values of three shared refs, then resets the
 * cancellation state to None.
 */
package app.meep.map

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.tracking.events.CancelDeny
import app.tracking.events.Tracker
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

internal class SendLegEventAndResetAction(
    private val eventSink: Tracker,
    private val requestId: Ref.IntRef,
    private val companyZoneId: Ref.ObjectRef<CompanyZoneId>,
    private val transportMode: Ref.ObjectRef<TransportMode>,
    private val state: MutableState<TripCancellationState>,
) : () -> Unit {
    /**
     * The refs are read at invocation, so the event carries their latest values; the state reset
     * follows the tracking call.
     */
    override fun invoke() {
        val event = CancelDeny(requestId.element, companyZoneId.element, transportMode.element)
        eventSink.trackEvent(event)
        state.value = TripCancellationState.None
    }
}
