package dates

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

private val displayTimeFormat = DateTimeFormatter.ofPattern("HH:mm")

/** The time of day as the flight cards show it (hours and minutes, at the time's own offset). */
fun OffsetDateTime.toDisplayTime(): String = format(displayTimeFormat)
