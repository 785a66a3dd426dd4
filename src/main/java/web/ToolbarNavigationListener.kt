package web

import android.view.View

/** A web screen's toolbar navigation (up) icon: the screen's back. Written from its callers (the View-era web activities). */
class ToolbarNavigationListener(private val activity: BaseWebActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressedWebView()
}
