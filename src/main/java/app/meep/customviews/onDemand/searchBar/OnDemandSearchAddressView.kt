/*
 * A labelled address field: it inflates its layout, then reads two styled attributes that set the
 * title text and one colour shared by the title and the edit icon. The address line starts empty
 * until setAddress fills it.
 */
package app.meep.customviews.onDemand.searchBar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.meep.R

class OnDemandSearchAddressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs, 0) {

    /**
     * These lookups resolve on first use, so they only work after the inflate call in init has
     * added the children; an earlier read would throw.
     */
    private val address: TextView by lazy { findViewById(R.id.address)!! }
    private val title: TextView by lazy { findViewById(R.id.title)!! }
    private val edit: ImageView by lazy { findViewById(R.id.btn_edit)!! }

    init {
        inflate(context, R.layout.view_on_demand_search_address, this)

        context.obtainStyledAttributes(
                attrs,
                R.styleable.OnDemandSearchAddressView,
                0,
                0
        ).apply {
            // index 1: title text, index 0: tint colour for the title and the edit icon
            getString(1)?.let { title.text = it }
            // If the attribute is missing, the colour falls back to transparent.
            val color = getColor(0, Color.TRANSPARENT)
            title.setTextColor(color)
            edit.setColorFilter(color)

            // Recycle only after the last read from the typed array.
            recycle()
        }
    }

    fun setAddress(newAddress: String) {
        address.text = newAddress
    }
}
