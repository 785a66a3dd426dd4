/*
 * Forwards a picked time range, which may be null, to handler together with the DepartureType at
 * dayIndex in DepartureType.all.
 */
package app.datetimepicker

import app.meep.domain.models.time.TimeRange

class TimeRangeSelectHandler(
    private val dayIndex: Int,
    private val handler: (DepartureType, TimeRange?) -> Unit
): Function1<app.meep.domain.models.time.TimeRange?, Unit> {

    override fun invoke(timeRange: TimeRange?) {
        handler(
            DepartureType.all.get(index = dayIndex),
            timeRange,
        )
    }
}
