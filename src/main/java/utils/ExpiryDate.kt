package utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A card's expiry as printed on it: month and two-digit year (`MM/yy`). */
fun LocalDate.convertExpiryDate(): String = format(DateTimeFormatter.ofPattern("MM/yy"))
