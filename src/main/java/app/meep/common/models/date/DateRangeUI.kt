/*
 * Date range choices for filtering, each with a string resource for its label.
 */
package app.meep.common.models.date

import androidx.annotation.StringRes

enum class DateRangeUI(@StringRes val resId: Int) {
  TODAY(2131953166),
  LAST_WEEK(2131952276),
  LAST_MONTH(2131952274),
  LAST_TWO_MONTHS(2131952275),
  ALL(2131951699)
}
