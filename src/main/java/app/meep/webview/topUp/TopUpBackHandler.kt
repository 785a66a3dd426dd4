package app.meep.webview.topUp

import android.app.Activity

/**
 * The top-up page's back: leaves the activity.
 */
class TopUpBackHandler(private val activity: Activity) : () -> Unit {
    override fun invoke() = activity.finish()
}
