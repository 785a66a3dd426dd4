/*
 * Sends a TransitStopsExpanded tracking event, built from three shared mutable refs, to the
 * tracker on each invocation.
 */
package app.meep.map

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.tracking.events.TransitStopsExpanded
import app.tracking.events.Tracker
import kotlin.jvm.internal.Ref

class ReserveLegEventAction(
    private val eventSink: Tracker,
    private val requestId: Ref.IntRef,
    private val companyZoneId: Ref.ObjectRef<CompanyZoneId>,
    private val transportMode: Ref.ObjectRef<TransportMode>,
) : () -> Unit {
    /**
     * The refs are read at call time, so the event reflects whatever was last written to them, not
     * their values at construction.
     */
    override fun invoke() {
        val event = TransitStopsExpanded(requestId.element, companyZoneId.element, transportMode.element)
        eventSink.trackEvent(event)
    }

}
