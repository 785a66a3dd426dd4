/*
 * Limits picker choices to an inclusive range of days, where a null bound leaves that side open.
 */
package timerange

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

@OptIn(ExperimentalMaterial3Api::class)
class DateRangeValidator(
    private val minDate: LocalDate?,
    private val maxDate: LocalDate?
) : SelectableDates {

    override fun isSelectableDate(epochMillis: Long): Boolean {
        val date = Instant.ofEpochMilli(epochMillis)
            .atOffset(ZoneOffset.UTC)
            .toLocalDate()

        // Both ends are inclusive, so a day equal to minDate or to maxDate can be selected.
        return (minDate == null || date >= minDate) &&
            (maxDate == null || date <= maxDate)
    }

    /**
     * Compares whole years only, so a year is offered when any of its days can fall inside the
     * range.
     */
    override fun isSelectableYear(year: Int): Boolean =
        (minDate == null || year >= minDate.year) &&
            (maxDate == null || year <= maxDate.year)

}
