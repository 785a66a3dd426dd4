/*
 * Error state for a failed search. It shows the alert icon in the error icon and background
 * colors, an error message, and a retry button label, with no title set.
 */
package app.meep.customviews.empty.searchresult

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import colors.ViewColorUtils
import emptystate.EmptyStateView

class SearchResultsErrorView(
    context: Context, attrs: AttributeSet?
) : EmptyStateView(context, attrs, 0) {
    init {
        setIcon(R.drawable.alert_circle)
        setIconIntColor(ViewColorUtils.errorIconColor(this))
        setIconBackgroundIntColor(ViewColorUtils.errorBackgroundColor(this))
        setMessage(R.string.search_results_error)
        setButtonMessage(R.string.search_results_action_retry)
    }
}
