package snackbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/** Where a View snackbar stands against the view it is anchored to. */
enum class AnchorPosition { BELOW }

/** Error snackbars are drawn on this red; the others keep the material default. */
private const val ERROR_BACKGROUND = 0xFFB3261E.toInt()

/**
 * Shows [message] in a short material snackbar on this view; an error one on a red background. With [anchor] BELOW
 * the snackbar stands at the top of the screen, right under the anchor view.
 */
fun View.showSnackbar(message: String, anchor: Pair<View, AnchorPosition>? = null, isError: Boolean = false) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
    if (isError) snackbar.view.setBackgroundColor(ERROR_BACKGROUND)
    if (anchor != null) {
        val (anchorView, _) = anchor
        val params: ViewGroup.LayoutParams? = snackbar.view.layoutParams
        val top = IntArray(2).also { anchorView.getLocationInWindow(it) }[1] + anchorView.height
        when (params) {
            is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        (params as? ViewGroup.MarginLayoutParams)?.topMargin = top
        if (params != null) snackbar.view.layoutParams = params
    }
    snackbar.show()
}

/** Shows the string [message] in a short material snackbar on this view. */
fun View.showSnackbar(@StringRes message: Int) = showSnackbar(context.getString(message))

/** Shows the string [message] as an information snackbar: plain, on the material default background. */
fun View.showInfoSnackbar(@StringRes message: Int) = showSnackbar(context.getString(message))
