package app.meep.customviews.operationAreas

import android.view.View
import databinding.ViewSpecialAreasInfoBinding

/**
 * Click on the special-areas overlay: the button (index 0) shows or hides the description, a click on the
 * shown description (index 1) hides it again.
 */
class OperationAreaClickListener(
    private val binding: ViewSpecialAreasInfoBinding,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val description = binding.operationAreasDescription
        description.visibility = when (index) {
            0 -> if (description.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            else -> View.GONE
        }
    }
}
