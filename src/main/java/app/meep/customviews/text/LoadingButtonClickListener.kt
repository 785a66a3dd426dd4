package app.meep.customviews.text

import databinding.ViewEdittextWithClearButtonBinding
import android.view.View

/**
 * Written from its caller (ClearableEditText): the clear button's click empties the field and tells the view's
 * onClearClickListener.
 */
class LoadingButtonClickListener(
    private val view: ClearableEditText,
    private val binding: ViewEdittextWithClearButtonBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.editQuery.setText("")
        view.onClearClickListener?.onClick(v)
    }
}
