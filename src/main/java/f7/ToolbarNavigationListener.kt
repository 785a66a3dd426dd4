package f7

import android.view.View
import web.BaseWebActivity

/** A web screen's toolbar navigation (up) icon: the screen's back. Written from its callers (the View-era web activities). */
class ToolbarNavigationListener(private val activity: BaseWebActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressedWebView()
}
