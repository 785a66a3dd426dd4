/*
 * Empty state for a trip history with no trips. It uses a bus icon in the neutral colors, an
 * empty-trips message and an action button label, with no title set.
 */
package app.meep.customviews.empty.searchresult

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import colors.ViewColorUtils
import emptystate.EmptyStateView

class TripHistoryEmptyView(
    context: Context, attrs: AttributeSet?
) : EmptyStateView(context, attrs, 0) {
    init {
        setIcon(R.drawable.ic_transport_bus)
        setIconIntColor(ViewColorUtils.neutralIconColor(this))
        setIconBackgroundIntColor(ViewColorUtils.neutralBackgroundColor(this))
        setMessage(R.string.trips_empty_message)
        setButtonMessage(R.string.trips_empty_action_button_message)
    }
}
