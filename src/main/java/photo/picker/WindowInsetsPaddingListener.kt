/*
 * Sets a view's padding from the window insets for each requested edge whenever insets are
 * dispatched, then returns them unchanged. Each edge writes only its own sides and reads the rest
 * from the view, so several edges combine instead of overwriting each other.
 */
package photo.picker

import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi

@RequiresApi(35)
class WindowInsetsPaddingListener(val edges: Array<out WindowEdge>): View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        // Read once, so BOTTOM uses the keyboard inset while it shows, for example 900 px instead
        // of a 48 px navigation bar.
        val imeVisible = insets.isVisible(WindowInsets.Type.ime())
        for (edge in this.edges) {
            when (edge) {
                WindowEdge.TOP -> {
                    // The status bar height replaces any top padding from the layout rather than
                    // adding to it.
                    val top = insets.getInsets(WindowInsets.Type.statusBars()).top

                    view.setPadding(
                        view.paddingLeft,
                        top,
                        view.paddingRight,
                        view.paddingBottom,
                    )
                }
                WindowEdge.BOTTOM -> {
                    // The IME bottom inset is used while the keyboard is visible and the system
                    // bar inset otherwise, and either one replaces the existing bottom padding.
                    val bottom = when (imeVisible) {
                        true -> insets.getInsets(WindowInsets.Type.ime())
                        else -> insets.getInsets(WindowInsets.Type.systemBars())
                    }.bottom

                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        bottom,
                    )
                }
                WindowEdge.HORIZONTAL -> {
                    val systemBars = insets.getInsets(WindowInsets.Type.systemBars())
                    // Cutout insets are read alongside the bars so that a notch on a side can be
                    // accounted for in landscape.
                    val displayCutout = insets.getInsets(WindowInsets.Type.displayCutout())

                    // selectPadding yields a single value from the four side insets, and that
                    // value is applied to both left and right, keeping the content centred.
                    val padding = systemBars.right.selectPadding(
                        displayCutout.right,
                        systemBars.left,
                        displayCutout.left
                    )

                    view.setPadding(padding,
                        view.paddingTop,
                        padding,
                        view.paddingBottom)

                }
            }
        }
        // Returning the insets unconsumed lets child views still receive them.
        return insets
    }
}
