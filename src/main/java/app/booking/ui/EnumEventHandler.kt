/*
 * Turns a chosen departure type into exactly one tracking event. DEPARTURE sends
 * VtcScheduleDeparture's instance and ARRIVAL sends VTC_SCHEDULE_ARRIVAL, each time the callback
 * runs.
 */
package app.booking.ui

import app.datetimepicker.DepartureType
import app.tracking.events.Tracker
import app.tracking.events.VtcScheduleArrival
import app.tracking.events.VtcScheduleDeparture

internal class EnumEventHandler(val tracker: Tracker) : kotlin.jvm.functions.Function1<DepartureType, kotlin.Unit> {
    override fun invoke(type: DepartureType) {
        val departureType = type
        when (departureType) {
            DepartureType.DEPARTURE -> tracker.trackEvent(VtcScheduleDeparture.instance)
            DepartureType.ARRIVAL -> tracker.trackEvent(VtcScheduleArrival.VTC_SCHEDULE_ARRIVAL)
        }
    }
}
