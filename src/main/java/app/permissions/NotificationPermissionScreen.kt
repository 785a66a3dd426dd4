/*
 * Requests notification permission as a side effect of composition and keeps the app's
 * notification toggle matched to the outcome; it draws no UI. On Android 13 and above, a denied
 * POST_NOTIFICATIONS state triggers the system request. Its result passes through
 * dispatchPermissionResult. A grant tracks PushPermissionGranted and enables notifications, while
 * the rationale and denied outcomes both track PushPermissionDenied and disable them. If the
 * permission is already granted, or on older versions where it is not a runtime permission,
 * notifications are enabled without asking.
 */
package app.permissions

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.tracking.events.PushPermissionDenied
import app.tracking.events.PushPermissionGranted
import app.tracking.events.Tracker
import kotlinx.coroutines.launch
import notifications.ToggleNotifications
import org.koin.compose.koinInject
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun NotificationPermissionContent(tracker: Tracker) {
    // The permission result callback does not run in a coroutine, so toggle updates from it are
    // launched in this scope, which is tied to the composition.
    val scope = rememberCoroutineScope()
    val toggleNotifications = koinInject<ToggleNotifications>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The launcher must be registered during composition so the effect below can launch it.
        val notificationPermissionLauncher =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestMultiplePermissions(),
                onResult = { permissions: Map<String, Boolean> ->
                    dispatchPermissionResult(
                        permissions,
                        onGranted = {
                            tracker.trackEvent(PushPermissionGranted.instance)
                            scope.launch { toggleNotifications.setEnabled(type = true) }
                        },
                        onRationale = {
                            tracker.trackEvent(PushPermissionDenied.instance)
                            scope.launch { toggleNotifications.setEnabled(type = false) }
                        },
                        onDenied = {
                            tracker.trackEvent(PushPermissionDenied.instance)
                            scope.launch { toggleNotifications.setEnabled(type = false) }
                        },
                    )
                },
            )
        val notificationStatus = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
        LaunchedEffect(notificationStatus) {
            // Denied covers both a permission that was never requested and one that was refused,
            // so either state leads to the system request.
            if (notificationStatus.status is PermissionStatus.Denied) {
                notificationPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            } else {
                toggleNotifications.setEnabled(true)
            }
        }
    } else {
        LaunchedEffect(Unit) {
            toggleNotifications.setEnabled(true)
        }
    }
}
