/*
 * Handles a picked date by first sending DatePickedEvent to the action handler, then passing the
 * date on to DateChangedLambda.
 */
package app.ferry.tickets

import dateselection.DatePickedEvent
import java.time.LocalDate

internal class DateSelectedLambda(
    private val actions: ActionHandler,
    private val onDateSelected: DateChangedLambda
) : (LocalDate) -> Unit {
    override fun invoke(localDate: LocalDate) {
        actions.invoke(DatePickedEvent)
        onDateSelected.invoke(localDate)
    }
}
