/*
 * Shows a text label with a phone icon at its start and an 8dp gap, with "-" as the hint when
 * there is no text and the theme's selectable background for touch feedback. Clicks go to a
 * LoadingButtonClickListener built with this view and its context.
 */
package app.meep.customviews.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.meep.R
import buttons.LoadingButtonClickListener
import colors.ViewColorUtils

class PhoneView(
    context: Context,
    attrs: AttributeSet?
) :
    AppCompatTextView(
        context,
        attrs,
        PhoneView.Companion.DEFAULT_VALUE
    ) {

    var onClickListener: (() -> Unit)? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        compoundDrawablePadding = ViewColorUtils.dpToPx(8)
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(context,
                R.drawable.ic_phone), null, null, null
        )
        hint = "-"
        val outValue = TypedValue()
        // Passing true resolves references, so outValue.resourceId holds the drawable resource id
        // that setBackgroundResource needs.
        getContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        setOnClickListener(LoadingButtonClickListener(this, context))
    }

}
