package app.imagepicker

import android.net.Uri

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
