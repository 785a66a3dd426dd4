package app.splash.start

import app.common.ui.splash.SplashActivity
import app.version.UpdateCheckResult
import config.AppConfiguration

class StartStateObserver(
    val activity: SplashActivity
) : (UpdateCheckResult) -> Unit {
    override fun invoke(updateState: UpdateCheckResult) {
        when {
            (updateState == UpdateCheckResult.UpdateNotNeeded) -> {
                // The cast throws if the provider holds anything other than an AppConfiguration.
                val activeUpScreens = (activity.remoteConfigProvider.value as AppConfiguration).activeScreens()
                // the entries are walked without being acted on
                if (activeUpScreens.isNotEmpty()) {
                    for (screen in activeUpScreens) {
                    }
                }
                // No update needed is the only state that routes straight on without a dialog.
                activity.routeFromIntent()
            }
            (updateState == UpdateCheckResult.ForceUpdate) -> {
                // The splash must be released before the dialog is shown, or it would keep
                // covering it.
                activity.splashShowing = false
                val dialogBuilder = xg.b_2(activity)
                dialogBuilder.d(2131952217)
                dialogBuilder.b(2131952216)
                dialogBuilder.c(OpenPackageSettingsListener(activity))
                // Not cancelable, so a forced update leaves no way past this dialog.
                dialogBuilder.a.k = false
                dialogBuilder.a().show()
            }
            (updateState == UpdateCheckResult.NewVersion) -> {
                activity.splashShowing = false
                val dialogBuilder = xg.b_2(activity)
                dialogBuilder.d(2131952709)
                dialogBuilder.b(2131952708)
                dialogBuilder.c(OpenPackageSettingsDialogListener(activity))
                val params = dialogBuilder.a
                // The second button lets the user continue without updating, unlike the forced
                // case.
                params.i = params.mContext.getText(2131952363)
                params.j = ContinueClickListener(activity)
                // Not cancelable, so one of the two buttons must be chosen to leave.
                params.k = false
                dialogBuilder.a().show()
            }
        }
    }
}
