package web

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/** A web screen's toolbar menu: its close item closes the screen. Written from its callers (the View-era web activities). */
class MenuItemClickListener(private val activity: BaseWebActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        activity.onClosePressedScreen()
        return true
    }
}
