package app.parking.photo

import android.Manifest
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.activity.tracker.CurrentActivityTracker
import app.tracking.events.Granted
import app.tracking.events.Denied
import app.tracking.events.Tracker
import app.util.PermissionChecker

/**
 * Callback when the user responds to the camera permission dialog.
 * - If granted, launches the camera to take a photo.
 * - If denied, switches to the denied state when the current activity's camera
 *   permission check fails, and tracks the denial.
 */
class CameraPermissionCallback(
    private val launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val tracker: Tracker,
    private val photoUri: Lazy<Uri>,
    private val permissionState: MutableState<PermissionState>,
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        if (granted) {
            // Reading the lazy Uri here creates the photo file only once the permission is
            // granted.
            launcher.launch(photoUri.value)
            tracker.trackEvent(Granted)
        } else {
            // A false result can also mean the dialog was dismissed; only a failing recheck of the
            // current activity switches to the denied state, and with no current activity the
            // state is left unchanged.
            CurrentActivityTracker.currentActivity?.takeIf {
                !PermissionChecker.isGranted(it, Manifest.permission.CAMERA)
            }?.let {
                permissionState.value = PermissionState.Denied
            }
            // The denial is tracked whether or not the state changed.
            tracker.trackEvent(Denied)
        }
    }
}
