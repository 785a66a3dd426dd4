/*
 * Maps a network parking schedule entry to the domain ParkingSchedule by turning its lowercase day
 * code into a DayOfTheWeek and choosing between Opened and Closed.
 */
package app.meep.remote.models

import app.meep.domain.models.DayOfTheWeek
import app.meep.domain.models.parking.ParkingSchedule

/**
 * Matching is exact and case-sensitive, so any other code, such as "Mon", throws
 * IllegalArgumentException.
 */
private fun String.toDayOfTheWeek() = when (this) {
    "mon" -> DayOfTheWeek.Monday
    "tue" -> DayOfTheWeek.Tuesday
    "wed" -> DayOfTheWeek.Wednesday
    "thu" -> DayOfTheWeek.Thursday
    "fri" -> DayOfTheWeek.Friday
    "sat" -> DayOfTheWeek.Saturday
    "sun" -> DayOfTheWeek.Sunday
    "holidays" -> DayOfTheWeek.Holidays
    else -> throw IllegalArgumentException("$this is not a correct format for DayOfTheWeek")
}

fun NetworkParkingSchedule.toDomain(): ParkingSchedule = when {
    // Opened needs both hours, so open = true with a null closingHour still yields Closed.
    this.open && this.openingHour != null && this.closingHour != null -> ParkingSchedule.Opened(
        day = day.toDayOfTheWeek(), openingHour = openingHour, closingHour = closingHour
    )
    else -> ParkingSchedule.Closed(day = day.toDayOfTheWeek())
}
