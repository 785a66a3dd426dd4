package app.meep.map

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.tracking.events.OtgCancelDeny
import app.tracking.events.Tracker
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

class SendLegEventAndResetAction(
    private val eventSink: Tracker,
    private val requestId: Ref.IntRef,
    private val companyZoneId: Ref.ObjectRef<CompanyZoneId>,
    private val transportMode: Ref.ObjectRef<TransportMode>,
    private val state: MutableState<TripCancellationState>,
) : () -> Unit {
    /**
     * Tracks that the cancellation was denied, then closes the dialog; the event reads the Ref
     * holders as they are at this call.
     */
    override fun invoke() {
        val event = OtgCancelDeny(requestId.element, companyZoneId.element.value, transportMode.element)
        eventSink.trackEvent(event)
        state.value = TripCancellationState.None
    }
}
