package app.imagepicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher as ActivityLauncher
import app.viewmodel3.PermissionController
import app.viewmodel3.PermissionUtils

class LaunchImagePickerIfGrantedCoroutine(
    private val permissionState: PermissionController,
    private val launcher: ActivityLauncher<String, Uri>,
    private val viewModel: ZoneStateStore
) {
    /**
     * Does nothing if permission is missing; the state is left as it was.
     */
    suspend fun run() {
        val state = permissionState.state()
        val isGranted = PermissionUtils.isGranted(state)
        if (isGranted) {
            // The MIME filter limits the picker to image types of any subtype.
            launcher.launch("image/*")
            viewModel.publishState(PickerState.Idle)
        }
    }
}
