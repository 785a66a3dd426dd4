/*
 * Trip history state for a user who is not logged in. It is the only trip history view here that
 * sets a title, alongside a sign-up message and button label, with a bus icon in the neutral
 * colors.
 */
package app.meep.customviews.empty.searchresult

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import colors.ViewColorUtils
import emptystate.EmptyStateView

class TripHistoryNotLoggedView(
    context: Context, attrs: AttributeSet?
) : EmptyStateView(context, attrs, 0) {
    init {
        setIcon(R.drawable.ic_transport_bus)
        setIconIntColor(ViewColorUtils.neutralIconColor(this))
        setIconBackgroundIntColor(ViewColorUtils.neutralBackgroundColor(this))
        setTitle(R.string.trips_empty_signup_title)
        setMessage(R.string.trips_empty_signup_message)
        setButtonMessage(R.string.trips_empty_signup_button_message)
    }
}
