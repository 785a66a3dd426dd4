/*
 * Models the dialog's current choice: a chosen row index with its possibly null range, or nothing
 * chosen.
 */
package timerange

import app.meep.domain.models.time.TimeRange

sealed class Selection {
  data class SelectedRange(val index: Int, val range: TimeRange?) : Selection() {
    override fun toString(): String = "Selected(index=$index, timeRange=$range)"
  }

  data object NoneSelection : Selection() {
    override fun toString(): String = "None"
  }
}
