/*
 * Sends a TransitStopsCollapsed tracking event, built from three shared mutable refs, to the
 * tracker on each invocation.
 */
package app.meep.map

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.tracking.events.TransitStopsCollapsed
import app.tracking.events.Tracker
import kotlin.jvm.internal.Ref

class CancelLegEventAction(
    private val eventSink: Tracker,
    private val requestId: Ref.IntRef,
    private val companyZoneId: Ref.ObjectRef<CompanyZoneId>,
    private val transportMode: Ref.ObjectRef<TransportMode>,
) : () -> Unit {
    /**
     * The refs are read at call time, so the event carries their latest values, not those present
     * at construction.
     */
    override fun invoke() {
        val event = TransitStopsCollapsed(requestId.element, companyZoneId.element, transportMode.element)
        eventSink.trackEvent(event)
    }
}
