package app.favourites.actions

import app.permissions.PermissionController
import kotlinx.coroutines.CoroutineScope

/** `refreshPermissions()` を呼ぶ suspend lambda。 */
internal class RefreshSuspendLambda(
    private val permissionController: PermissionController,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the refresh runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        permissionController.refreshPermissions()
    }
}
