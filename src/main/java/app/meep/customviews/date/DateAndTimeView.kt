/*
 * Shows a date and its time of day in two text views, with a separator between them that is
 * visible only when ClaimsValidator accepts the date. The constructor inflates the layout, adds it
 * as a child and binds its three required children by hand. After that, each assignment to date
 * refreshes the separator and, for a non-null value, both texts.
 */
package app.meep.customviews.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.meep.R
import databinding.DateAndTimeBinding
import formatting.formatDate
import formatting.formatTime
import androidx.viewbinding.ViewBindings
import java.util.Date
import validation.ClaimsValidator

class DateAndTimeView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    var date: Date? = null
        set(value) {
            field = value
            // Visibility is updated before the null check, so assigning null can hide the
            // separator while the old date and time texts stay on screen.
            binding.separator.visibility = if (ClaimsValidator.isDateValid(value)) View.VISIBLE else View.GONE
            value?.let {
                binding.textViewDate.text = it.formatDate()
                binding.textViewHour.text = it.formatTime()
            }
        }

    private val binding: DateAndTimeBinding

    init {
        // Inflating with attachToRoot false returns the layout's own root rather than this view,
        // which is why it is added explicitly and later cast to LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_date_and_time, this, false)
        addView(view)
        binding = run {
            // Tracks which child was not found, for the error message
            var missingId = R.id.separator
            val separator: View? = ViewBindings.findChildViewById<View>(view, R.id.separator)
            if (separator != null) {
                missingId = R.id.textViewDate
                val textViewDate = ViewBindings.findChildViewById<View>(view, R.id.textViewDate) as TextView?
                if (textViewDate != null) {
                    missingId = R.id.textViewHour
                    val textViewHour = ViewBindings.findChildViewById<View>(view, R.id.textViewHour) as TextView?
                    if (textViewHour != null) {
                        return@run DateAndTimeBinding(view as LinearLayout, textViewDate, separator, textViewHour)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // In edit mode, sample texts fill the layout preview, because date is never assigned
        // there.
        if (isInEditMode) {
            binding.textViewDate.text = "01/04/2020"
            binding.textViewHour.text = "8:31"
        }
    }
}
