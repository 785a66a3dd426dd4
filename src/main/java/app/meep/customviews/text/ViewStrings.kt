package app.meep.customviews.text

import android.view.View
import androidx.annotation.StringRes

/**
 * Written from its caller (ClearableEditText): a string resource read through the view's context.
 */
fun View.getString(@StringRes id: Int): String = context.getString(id)
