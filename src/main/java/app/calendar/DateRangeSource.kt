package app.calendar

import java.time.LocalDate

/**
 * Returns null when no date is available.
 */
interface DateRangeSource {
    suspend fun fetchAvailableDates(
        zoneId: String?,
        currentDate: LocalDate? = null,
        forPolicyCheck: Boolean = false,
        requireDatePicker: Boolean
    ): LocalDate?
}
