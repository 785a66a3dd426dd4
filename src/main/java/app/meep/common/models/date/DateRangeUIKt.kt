/*
 * Converts between the UI date-range enum and the domain DateRange, mapping each constant to its
 * same-named counterpart both ways, so a round trip gives back the starting value.
 */
@file:JvmName("DateRangeUIKt")

package app.meep.common.models.date

import app.meep.domain.models.transactionhistory.DateRange

/**
 * Both whens are exhaustive, so adding a constant to either enum without a branch here stops
 * compilation.
 */
fun DateRangeUI.toDomain(): DateRange =
  when (this) {
    DateRangeUI.TODAY -> DateRange.TODAY
    DateRangeUI.LAST_WEEK -> DateRange.LAST_WEEK
    DateRangeUI.LAST_MONTH -> DateRange.LAST_MONTH
    DateRangeUI.LAST_TWO_MONTHS -> DateRange.LAST_TWO_MONTHS
    DateRangeUI.ALL -> DateRange.ALL
  }

fun DateRange.toUI(): DateRangeUI =
  when (this) {
    DateRange.TODAY -> DateRangeUI.TODAY
    DateRange.LAST_WEEK -> DateRangeUI.LAST_WEEK
    DateRange.LAST_MONTH -> DateRangeUI.LAST_MONTH
    DateRange.LAST_TWO_MONTHS -> DateRangeUI.LAST_TWO_MONTHS
    DateRange.ALL -> DateRangeUI.ALL
  }
