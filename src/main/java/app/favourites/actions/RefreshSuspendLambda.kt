/*
 * Adapts a permission request to the suspend callback shape that receives a CoroutineScope.
 */
package app.favourites.actions

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState as PermissionController
import kotlinx.coroutines.CoroutineScope

/** `refreshPermissions()` を呼ぶ suspend lambda。 */
@OptIn(ExperimentalPermissionsApi::class)
internal class RefreshSuspendLambda(
    private val permissionController: PermissionController,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The body never suspends. It only asks the controller to start the system permission request,
     * and the result shows up later in the controller's status.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        permissionController.launchPermissionRequest()
    }
}
