/*
 * Dialog button listener that passes the splash activity's own package name to openPlayStore.
 */
package app.splash.start

import android.content.DialogInterface
import app.common.ui.splash.SplashActivity
import app.meep.format.openPlayStore

class OpenPackageSettingsDialogListener(private val activity: SplashActivity) : DialogInterface.OnClickListener {
    /**
     * Routing is not resumed here.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.openPlayStore(activity.packageName)
    }
}
