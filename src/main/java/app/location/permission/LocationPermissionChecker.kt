package app.location.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * A resource sheet's location permission checker (written from its caller, app.location.state.showLocationPermission):
 * check() asks the system, each time, whether one of the permissions is held (one is enough); request() opens the
 * system's request, whose answer (permission -> granted) goes to the caller's onPermissionsResult.
 */
class LocationPermissionChecker(
    private val context: Context,
    private val permissions: List<String>,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) {
    fun check(): Boolean =
        permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun request() = launcher.launch(permissions.toTypedArray())
}

@Composable
fun rememberLocationPermissionChecker(
    permissions: List<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit,
): LocationPermissionChecker {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), onPermissionsResult)
    return remember(context, permissions, launcher) { LocationPermissionChecker(context, permissions, launcher) }
}
