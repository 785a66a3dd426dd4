package app.favourites.actions

import android.content.Context
import app.permissions.PermissionController
import app.permissions.PermissionUtils
import app.settings.appDetailsSettingsIntent

/**
 * 権限を再要求できない状態ならアプリの設定画面を開き、
 * 再要求できる状態なら `refreshPermissions()` を呼ぶ。
 */
internal class OpenPermissionSettingsRetryLambda(
    private val permissionController: PermissionController,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val phase = permissionController.currentPhase()
        // When the phase does not allow a new request, the system dialog cannot be shown, so the
        // user is sent to app settings instead.
        if (!PermissionUtils.canRequest(phase)) {
            context.startActivity(appDetailsSettingsIntent(context))
        } else {
            // Asks again only when the phase still allows a request.
            permissionController.refreshPermissions()
        }
    }
}
