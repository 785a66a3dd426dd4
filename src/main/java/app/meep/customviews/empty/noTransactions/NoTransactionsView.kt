/*
 * Empty-state view for having no transactions: a credit card icon on the neutral background, with
 * only a title set.
 */
package app.meep.customviews.empty.noTransactions

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import colors.ViewColorUtils
import emptystate.EmptyStateView

class NoTransactionsView(
    context: Context, attrs: AttributeSet?
) : EmptyStateView(context, attrs, 0) {
    init {
        setIcon(R.drawable.ic_credit_card)
        // Unlike its sibling views, this one sets the icon tint from a color resource id rather
        // than a resolved int color.
        setIconColor(R.color.white)
        setIconBackgroundIntColor(ViewColorUtils.neutralBackgroundColor(this))
        setTitle(R.string.no_transactions)
    }
}
