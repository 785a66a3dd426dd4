package dates

import app.meep.format.DateFormatter
import java.time.OffsetDateTime

/** Written from its callers (the lottery's cards): a date with its time, as the app's formatter gives it. */
fun OffsetDateTime.formatDateTime(): String = with(DateFormatter) { formatShortDateTime() }

/** Written from its callers (the lottery's period): a short date, as the app's formatter gives it. */
fun formatShortDate(date: OffsetDateTime): String = with(DateFormatter) { date.formatShortDate() }
