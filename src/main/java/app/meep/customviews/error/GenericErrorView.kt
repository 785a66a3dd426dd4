/*
 * Full-screen generic error. It shows the alert icon in the error colors and sets all three texts:
 * a title, a message and an action button label.
 */
package app.meep.customviews.error

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import colors.ViewColorUtils
import emptystate.EmptyStateView

class GenericErrorView(
    context: Context, attrs: AttributeSet?
) : EmptyStateView(context, attrs, 0) {
    init {
        setIcon(R.drawable.alert_circle)
        setIconIntColor(ViewColorUtils.errorIconColor(this))
        setIconBackgroundIntColor(ViewColorUtils.errorBackgroundColor(this))
        setTitle(R.string.generic_error_screen_title)
        setMessage(R.string.generic_error_screen_message)
        setButtonMessage(R.string.generic_error_screen_action)
    }
}
