/*
 * Sets up an empty-state view for the card list, with its icon, icon and background colors, title
 * and button text fixed from resources each time one is built.
 */
package app.common.mycard.ui.list

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import emptystate.EmptyStateView
import viewutils.iconBackgroundColor
import viewutils.iconColor

class MyCardListEmptyView(
    context: Context,
    attrs: AttributeSet?
): EmptyStateView(context, attrs, 0) {

    init {
        icon = R.drawable.ic_my_card_list_empty
        iconIntColor = iconColor
        iconBackgroundIntColor = iconBackgroundColor
        setTitle(R.string.my_card_list_empty_title)
        setButtonMessage(R.string.my_card_list_empty_action_button_message)
    }
}
