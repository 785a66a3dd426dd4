/*
 * Wraps the single Button from its inflated layout and gives that button to a
 * DateSelectorPresenter, which holds the selected date and renders it onto the button. The enabled
 * state and click listeners set on this container are forwarded to that button.
 */
package app.meep.customviews.dateSelector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.meep.R
import databinding.ViewDateSelectorButtonBinding
import androidx.viewbinding.ViewBindings
import selection.DateSelection
import selection.DateSelectorPresenter

class DateSelectorButton(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val binding: ViewDateSelectorButtonBinding
    private val presenter: DateSelectorPresenter

    init {
        // With no attachToRoot argument and a non-null parent, the layout is attached to this
        // view, so the button lookup searches this view.
        LayoutInflater.from(context).inflate(R.layout.view_date_selector_button, this)
        val button = ViewBindings.findChildViewById<View>(this, R.id.button) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.button))
        binding = ViewDateSelectorButtonBinding(this, button)
        presenter = DateSelectorPresenter(button)
    }

    /**
     * Reads come from the presenter; writes store the value first and then render it, so the
     * button text matches what a later read returns.
     */
    var dateSelected: DateSelection
        get() = presenter.dateSelected
        set(dateSelection) {
            presenter.dateSelected = dateSelection
            presenter.render(dateSelection)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.button.isEnabled = enabled
    }

    /**
     * The listener is placed on the inner button instead of this layout.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        presenter.button.setOnClickListener(listener)
    }
}
