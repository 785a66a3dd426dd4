/*
 * Draws the permission rationale dialog as a callable composable object. Its settings button
 * repeats, inline, the status check of OpenPermissionSettingsRetryLambda. Dismissing the dialog
 * calls onGranted.
 */
package app.favourites.actions

import android.content.Context
import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState as PermissionController
import com.google.accompanist.permissions.shouldShowRationale
import app.settings.appDetailsSettingsIntent
import app.snackbar.SnackbarsHostState

/**
 * 権限ダイアログを表示する。設定ボタンは、再要求できなければ設定画面を開き、
 * できれば `refreshPermissions()` を呼ぶ。
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionContentLambda(
    private val onGranted: () -> Unit,
    private val permissionController: PermissionController,
    private val context: Context,
) {
    @Composable
    operator fun invoke(host: SnackbarsHostState) {
        PermissionRationaleDialog(
            onOpenSettings = {
                val phase = permissionController.status
                if (!phase.shouldShowRationale) {
                    // No rationale is expected, which includes the granted case, so the app
                    // details settings screen is started from the captured context.
                    context.startActivity(appDetailsSettingsIntent(context))
                } else {
                    // A rationale is expected, so the system permission request is launched again
                    // instead of leaving the app.
                    permissionController.launchPermissionRequest()
                }
            },
            onDismissRequest = onGranted,
        )
    }
}
