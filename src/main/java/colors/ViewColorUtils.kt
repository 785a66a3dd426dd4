package colors

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import viewutils.colorOf
import viewutils.dp
import viewutils.errorColor
import viewutils.iconBackgroundColor
import viewutils.iconColor
import viewutils.primaryColor

/** Colours and sizes for the View-based empty, error and detail views, read from a view's theme. */
object ViewColorUtils {

    fun dp(value: Int): Int = value.dp

    fun dpToPx(value: Int): Int = value.dp

    fun getColor(view: View, @ColorRes color: Int): Int = view.colorOf(color)

    fun getDefaultColor(view: View): Int = view.primaryColor()

    fun errorIconColor(view: View): Int = view.context.errorColor()

    /** The error colour at 12% over transparent, for the circle behind an error icon. */
    fun errorBackgroundColor(view: View): Int = ColorUtils.setAlphaComponent(view.context.errorColor(), 0x1F)

    fun neutralIconColor(view: View): Int = view.iconColor

    fun neutralBackgroundColor(view: View): Int = view.iconBackgroundColor

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
