/*
 * Acts on a version-check result for the splash activity. UpdateNotNeeded resumes routing at once,
 * while ForceUpdate and NewVersion release the splash screen and show a dialog. The forced
 * dialog's only button calls openPlayStore, so routing never resumes from it. The new-version
 * dialog adds a second button wired to ContinueClickListener that routes on.
 */
package app.splash.start

import app.common.ui.splash.SplashActivity
import app.version.UpdateCheckResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class StartStateObserver(
    val activity: SplashActivity
) : (UpdateCheckResult) -> Unit {
    override fun invoke(updateState: UpdateCheckResult) {
        // Any other result matches no branch, so nothing routes and splashShowing keeps its value.
        when {
            (updateState == UpdateCheckResult.UpdateNotNeeded) -> {
                val activeUpScreens = activity.remoteConfigProvider.getSections()
                // the entries are walked without being acted on
                if (activeUpScreens.isNotEmpty()) {
                    for (screen in activeUpScreens) {
                    }
                }
                activity.routeFromIntent()
            }
            (updateState == UpdateCheckResult.ForceUpdate) -> {
                // With splashShowing false, SplashFlagProvider stops holding the splash screen, so
                // the dialog is visible.
                activity.splashShowing = false
                val dialogBuilder = MaterialAlertDialogBuilder(activity)
                dialogBuilder.setTitle(2131952217)
                dialogBuilder.setMessage(2131952216)
                dialogBuilder.setPositiveButton(android.R.string.ok, OpenPackageSettingsListener(activity))
                // Back press and outside taps cannot dismiss the dialog, so only its button ends
                // it.
                dialogBuilder.setCancelable(false)
                dialogBuilder.create().show()
            }
            (updateState == UpdateCheckResult.NewVersion) -> {
                activity.splashShowing = false
                val dialogBuilder = MaterialAlertDialogBuilder(activity)
                dialogBuilder.setTitle(2131952709)
                dialogBuilder.setMessage(2131952708)
                dialogBuilder.setPositiveButton(android.R.string.ok, OpenPackageSettingsDialogListener(activity))
                dialogBuilder.setNegativeButton(2131952363, ContinueClickListener(activity))
                dialogBuilder.setCancelable(false)
                dialogBuilder.create().show()
            }
        }
    }
}
