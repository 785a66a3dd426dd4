package selection

import android.widget.TextView
import app.meep.R
import java.time.format.DateTimeFormatter

/**
 * Shows a DateSelection in the date selector's text (DateSelectorButton's button, DateSelectorRow's date), in the words of
 * the build's departure button (app.datetimepicker.DepartureDateTimePicker). Written from its callers.
 */
class DateSelectorPresenter(view: TextView?) {
    // The row finds its text view by id (nullable); the layout holds it.
    val button: TextView = checkNotNull(view)
    var dateSelected: DateSelection = DateSelection.Now

    fun render(selection: DateSelection) {
        val context = button.context
        val format = DateTimeFormatter.ofPattern("dd MMM, HH:mm")
        button.text = when (selection) {
            DateSelection.Now -> context.getString(R.string.depart_at) + " " + context.getString(R.string.now_data_placeholder)
            is DateSelection.Departure -> context.getString(R.string.depart_at) + " " + selection.date.format(format)
            is DateSelection.Arrival -> context.getString(R.string.arrive_by) + " " + selection.date.format(format)
        }
    }
}
