package app.meep.promotions

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import emptyview.EmptyStateView

/**
 * Fixed icon, title and button text for the promotions empty state, set once at construction.
 */
class PromotionsNotFoundView(context: Context, attrs: AttributeSet?) : EmptyStateView(context, attrs) {

  init {
    setIcon(R.drawable.ic_promotions_gray)
    setIconBackgroundColor(R.color.white)
    setTitle(R.string.promotions_empty_list_message)
    setButtonMessage(R.string.promotions_empty_list_action)
  }
}
