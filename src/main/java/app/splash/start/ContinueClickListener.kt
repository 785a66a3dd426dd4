/*
 * Dialog button listener that resumes the splash activity's routing.
 */
package app.splash.start

import android.content.DialogInterface
import app.common.ui.splash.SplashActivity

class ContinueClickListener(private val activity: SplashActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Called from the new-version dialog's negative button.
        activity.routeFromIntent()
    }
}
