/*
 * Starts the image launcher with the target Uri when every required permission is granted;
 * otherwise it requests the permissions instead of launching.
 */
package app.parking.photo

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import app.permissions.PermissionController
import app.permissions.isPermitted
import app.util.LazyValue

internal class PickImageAction(
    private val permissionChecker: PermissionController,
    private val pickImageLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val imageUri: LazyValue<Uri>,
) : () -> Unit {
    override fun invoke() {
        // Checked at tap time, so a permission granted after the screen appeared takes effect on
        // the next tap.
        if (permissionChecker.allCheck().isPermitted()) {
            pickImageLauncher.launch(imageUri.value)
        } else {
            permissionChecker.requestPermission()
        }
    }
}
