/*
 * A horizontal row of PageIndicatorDot views, one per page, with at most one marked as selected.
 * The initial count and selection come from styled attributes, and populateDots can be called
 * again later to rebuild the row.
 */
package app.meep.customviews.pageindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.meep.R

class PageIndicatorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0).apply {
            // index 0: number of dots, index 1: selected position
            populateDots(
                    getInt(0, 1),
                    getInt(1, 0)
            )
            recycle()
        }
    }

    /**
     * Existing dots are removed first, so each call replaces the row. A size of zero or less
     * leaves it empty. Example: size 3 with position 1 selects only the second dot, and a position
     * outside 0 until size selects none.
     */
    fun populateDots(size: Int, position: Int) {
        removeAllViews()
        if (size > 0) {
            (0 until size).forEach {
                PageIndicatorDot(context).apply {
                    isSelected = (it == position)
                    addView(this)
                }
            }
        }
    }
}
