/*
 * Forwards a picked time to handler along with the DepartureType found at dayIndex in
 * DepartureType.all.
 */
package app.datetimepicker

import java.time.LocalTime

class TimeSelectHandler(
    private val dayIndex: Int,
    private val handler: (DepartureType, LocalTime) -> Unit
) : Function1<LocalTime, Unit> {

    override fun invoke(localTime: LocalTime) {
        handler(
            DepartureType.all.get(index = dayIndex),
            localTime
        )
    }
}
