/*
 * Shown when a search finds nothing. It has a bus icon in the neutral icon and background colors
 * and a not-found message, with no title or button label set.
 */
package app.meep.customviews.empty.searchresult

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import colors.ViewColorUtils
import emptystate.EmptyStateView

class SearchResultsNotFoundView(
    context: Context, attrs: AttributeSet?
) : EmptyStateView(context, attrs, 0) {
    init {
        setIcon(R.drawable.ic_transport_bus)
        setIconIntColor(ViewColorUtils.neutralIconColor(this))
        setIconBackgroundIntColor(ViewColorUtils.neutralBackgroundColor(this))
        setMessage(R.string.search_results_not_found)
    }
}
