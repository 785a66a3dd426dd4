package app.favourites.actions

import android.content.Context
import androidx.compose.runtime.Composable
import app.permissions.PermissionController
import app.permissions.PermissionUtils
import app.settings.appDetailsSettingsIntent
import app.snackbar.SnackbarsHostState

/**
 * 権限ダイアログを表示する。設定ボタンは、再要求できなければ設定画面を開き、
 * できれば `refreshPermissions()` を呼ぶ。
 */
internal class PermissionContentLambda(
    private val onGranted: () -> Unit,
    private val permissionController: PermissionController,
    private val context: Context,
) {
    @Composable
    operator fun invoke(host: SnackbarsHostState) {
        // Uses the same settings-or-refresh rule as OpenPermissionSettingsRetryLambda; keep the
        // two in step if either changes.
        PermissionRationaleDialog(
            onOpenSettings = {
                val phase = permissionController.currentPhase()
                if (!PermissionUtils.canRequest(phase)) {
                    context.startActivity(appDetailsSettingsIntent(context))
                } else {
                    permissionController.refreshPermissions()
                }
            },
            onCancel = onGranted,
        )
    }
}
