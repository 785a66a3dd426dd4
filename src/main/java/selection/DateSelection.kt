package selection

import java.time.OffsetDateTime

/** The View-era date selector's choice (app.meep.customviews.dateSelector): now, or a departure or arrival time. Written from its callers. */
sealed class DateSelection {
    object Now : DateSelection()
    data class Departure(val date: OffsetDateTime) : DateSelection()
    data class Arrival(val date: OffsetDateTime) : DateSelection()
}
