/*
 * Adapts a date pick for DateTabChangeHandler by adding the DepartureType at dayIndex in
 * DepartureType.all.
 */
package app.datetimepicker

import java.time.LocalDate

class DateSelectHandler(
    private val handler: DateTabChangeHandler,
    private val dayIndex: Int
) : Function1<LocalDate, Unit> {

    override fun invoke(localDate: LocalDate) {
        handler.invoke(
            DepartureType.all.get(index = dayIndex),
            localDate
        )
    }
}
