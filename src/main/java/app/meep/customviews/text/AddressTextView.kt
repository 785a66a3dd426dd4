/*
 * A text view that starts with a map marker icon at its start side, set 8 dp from the text during
 * construction.
 */
package app.meep.customviews.text

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import com.google.android.material.textview.MaterialTextView
import viewutils.dp

class AddressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialTextView(context, attrs, 0) {

    init {
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_map_marker, 0, 0, 0)
        compoundDrawablePadding = 8.dp
    }
}
