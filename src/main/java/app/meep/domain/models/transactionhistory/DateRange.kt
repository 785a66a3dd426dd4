/*
 * Maps each preset history period to its start date, counted back from the given day, with ALL
 * returning null to mean no lower bound.
 */
package app.meep.domain.models.transactionhistory

import java.time.LocalDate

enum class DateRange {
    TODAY {
        override fun fromDate(now: LocalDate): LocalDate = now
    },
    LAST_WEEK {
        override fun fromDate(now: LocalDate): LocalDate = now.minusDays(DAYS_IN_WEEK)
    },
    LAST_MONTH {
        override fun fromDate(now: LocalDate): LocalDate = now.minusDays(DAYS_IN_MONTH)
    },
    LAST_TWO_MONTHS {
        // Two months is a flat 60 days back, not calendar months.
        override fun fromDate(now: LocalDate): LocalDate = now.minusDays(2 * DAYS_IN_MONTH)
    },
    ALL {
        override fun fromDate(now: LocalDate): LocalDate? = null
    };

    abstract fun fromDate(now: LocalDate): LocalDate?

    companion object {
        private const val DAYS_IN_WEEK = 7L
        private const val DAYS_IN_MONTH = 30L
    }
}
