/*
 * Reads the permission state and, only if granted, launches with the Uri held in uriState and
 * resets the state to Idle; without the permission it does nothing.
 */
package app.imagepicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher as ActivityLauncher
import app.viewmodel3.PermissionController
import app.viewmodel3.PermissionUtils

class LaunchPickerIfGrantedCoroutine(
    private val permissionState: PermissionController,
    private val launcher: ActivityLauncher<Uri, Boolean>,
    private val viewModel: ZoneStateStore,
    private val uriState: LazyValue
) {
    suspend fun run() {
        val state = permissionState.state()
        val isGranted = PermissionUtils.isGranted(state)
        if (isGranted) {
            // The cast throws if uriState.value is null or not a Uri.
            launcher.launch(uriState.value as Uri)
            viewModel.publishState(PickerState.Idle)
        }
    }
}
