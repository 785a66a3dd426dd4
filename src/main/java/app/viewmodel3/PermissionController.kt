package app.viewmodel3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * One runtime permission's state and its request (accompanist's PermissionState), as the image picker calls it.
 * Written from its callers (app/imagepicker); no source held it.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionController(private val permissionState: PermissionState) {
    /** Whether it is granted (the picker re-checks when this changes). */
    fun permission(): Boolean = permissionState.status.isGranted

    fun state(): Boolean = permissionState.status.isGranted

    fun request() = permissionState.launchPermissionRequest()
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionController(permission: String, onResult: (Boolean) -> Unit): PermissionController {
    val permissionState = rememberPermissionState(permission, onResult)
    return remember(permissionState) { PermissionController(permissionState) }
}

object PermissionUtils {
    fun isGranted(granted: Boolean): Boolean = granted
}
