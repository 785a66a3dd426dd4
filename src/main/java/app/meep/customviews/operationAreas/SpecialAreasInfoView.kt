/*
 * Inflates an information panel and gives its button and its description each their own
 * OperationAreaClickListener. Both listeners receive the same binding but a different integer, 0
 * for the button and 1 for the description.
 */
package app.meep.customviews.operationAreas

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewSpecialAreasInfoBinding
import app.meep.R

class SpecialAreasInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_special_areas_info, this, false)
        addView(view)
        val binding = ViewSpecialAreasInfoBinding.bind(view)
        with(binding){
            // Each listener gets the full binding, so it can reach every view in the panel, not
            // just the one that was clicked.
            operationAreasButton.setOnClickListener(OperationAreaClickListener(binding, 0))
            operationAreasDescription.setOnClickListener(OperationAreaClickListener(binding, 1))
        }
    }
    companion object {
        const val INITIAL = 0
    }
}
