/*
 * Inflates a row layout into itself, clears its background to the transparent color and gives the
 * row's date TextView to a DateSelectorPresenter. The presenter keeps the selected date and
 * renders it onto that text view.
 */
package app.meep.customviews.dateSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.meep.R
import selection.DateSelection
import selection.DateSelectorPresenter
import androidx.core.content.ContextCompat

class DateSelectorRow(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val presenter: DateSelectorPresenter

    init {
        LayoutInflater.from(context).inflate(R.layout.view_date_selector_row, this, true)
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        val date = findViewById<TextView>(R.id.date)
        presenter = DateSelectorPresenter(date)
    }

    /**
     * The setter stores the selection in the presenter before rendering it, matching
     * DateSelectorButton.
     */
    var dateSelected: DateSelection
        get() = presenter.dateSelected
        set(dateSelection) {
            presenter.dateSelected = dateSelection
            presenter.render(dateSelection)
        }
}
