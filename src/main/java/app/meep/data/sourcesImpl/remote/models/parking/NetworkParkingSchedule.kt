/*
 * Models one day of a parking schedule from network JSON and turns it into the domain
 * ParkingSchedule, decoding the day code and choosing between Closed and Opened.
 */
package app.meep.data.sourcesImpl.remote.models.parking

import com.squareup.moshi.JsonClass
import app.meep.domain.models.DayOfTheWeek
import app.meep.domain.models.parking.ParkingSchedule

@JsonClass(generateAdapter = true)
data class NetworkParkingSchedule(
    val day: String,
    val open: Boolean,
    val openingHour: String?,
    val closingHour: String?,
)

/**
 * Accepts only these exact lowercase codes; anything else, such as "Mon" or "monday", throws
 * IllegalArgumentException, which escapes toParkingSchedule.
 */
private fun String.toDayOfTheWeek(): DayOfTheWeek {
    return when (this) {
        "holidays" -> DayOfTheWeek.Holidays
        "fri" -> DayOfTheWeek.Friday
        "mon" -> DayOfTheWeek.Monday
        "sat" -> DayOfTheWeek.Saturday
        "sun" -> DayOfTheWeek.Sunday
        "thu" -> DayOfTheWeek.Thursday
        "tue" -> DayOfTheWeek.Tuesday
        "wed" -> DayOfTheWeek.Wednesday
        else -> throw IllegalArgumentException("$this is not a correct format for DayOfTheWeek")
    }
}

/**
 * Opened requires open to be true and both hours to be present; for example, open true with
 * openingHour "09:00" and closingHour null gives Closed. The day is decoded on both branches, so
 * an unknown day code throws either way, and the hours are passed on as raw strings.
 */
fun NetworkParkingSchedule.toParkingSchedule(): ParkingSchedule {
    return if (open.not() || openingHour == null || closingHour == null)
        ParkingSchedule.Closed(day.toDayOfTheWeek())
    else
        ParkingSchedule.Opened(
            day = day.toDayOfTheWeek(),
            openingHour = openingHour,
            closingHour = closingHour
        )
}
