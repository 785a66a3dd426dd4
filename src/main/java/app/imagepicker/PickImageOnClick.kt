/*
 * Click handler for the pick button: it always logs SelectPhotoCamera first, then checks the
 * permission state once. When granted it launches with the Uri held in uriState and publishes
 * Idle; otherwise it calls request() on the permission controller and publishes CameraState.Idle
 * instead, so the two outcomes leave different states.
 */
package app.imagepicker

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher as ActivityLauncher
import app.viewmodel3.PermissionController
import app.viewmodel3.PermissionUtils
import app.tracking.events.SelectPhotoCamera
import app.tracking.events.Tracker

class PickImageOnClick(
    private val analytics: Tracker,
    private val permissionState: PermissionController,
    private val launcher: ActivityLauncher<Uri, Boolean>,
    private val viewModel: ZoneStateStore,
    private val uriState: LazyValue
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(SelectPhotoCamera.instance)

        val state = permissionState.state()
        val isGranted = PermissionUtils.isGranted(state)
        if (isGranted) {
            launcher.launch(uriState.value as Uri)
            viewModel.publishState(PickerState.Idle)
        } else {
            permissionState.request()
            viewModel.publishState(PickerState.CameraState.Idle)
        }
    }
}
