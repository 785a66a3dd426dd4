/*
 * Gives one day's parking hours as either Opened, which holds the opening and closing hours as
 * strings, or Closed, which holds only the day.
 */
package app.meep.domain.models.parking

import app.meep.domain.models.DayOfTheWeek
import java.io.Serializable

sealed class ParkingSchedule : Serializable {
    abstract val day: DayOfTheWeek

    data class Opened(
        override val day: DayOfTheWeek,
        val openingHour: String,
        val closingHour: String,
    ) : ParkingSchedule()

    data class Closed(
        override val day: DayOfTheWeek,
    ) : ParkingSchedule()
}
