/*
 * Dialog button listener passing the splash activity's own package name to openPlayStore.
 */
package app.splash.start

import android.content.DialogInterface
import app.common.ui.splash.SplashActivity
import app.meep.format.openPlayStore

class OpenPackageSettingsListener(private val activity: SplashActivity) : DialogInterface.OnClickListener {
    /**
     * Only button of the forced-update dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.openPlayStore(activity.packageName)
    }
}
