/*
 * Provides a retry action for a permission. It reads the controller's current status and either
 * sends the user to the app's system settings or asks for the permission again.
 */
package app.favourites.actions

import android.content.Context
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState as PermissionController
import com.google.accompanist.permissions.shouldShowRationale
import app.settings.appDetailsSettingsIntent

/**
 * 権限を再要求できない状態ならアプリの設定画面を開き、
 * 再要求できる状態なら `refreshPermissions()` を呼ぶ。
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class OpenPermissionSettingsRetryLambda(
    private val permissionController: PermissionController,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val phase = permissionController.status
        // shouldShowRationale is false both when the permission is granted and when it is denied
        // without a rationale, and both cases open the settings screen.
        if (!phase.shouldShowRationale) {
            context.startActivity(appDetailsSettingsIntent(context))
        } else {
            permissionController.launchPermissionRequest()
        }
    }
}
