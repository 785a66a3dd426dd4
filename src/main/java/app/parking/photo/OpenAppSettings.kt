/*
 * Opens the app's system settings screen so the user can grant the permission, then resets the
 * permission state to None, which closes the denied dialog.
 */
package app.parking.photo

import android.content.Context
import androidx.compose.runtime.MutableState
import settings.appSettingsIntent

internal class OpenAppSettings(
    private val context: Context,
    private val stateHolder: MutableState<PermissionState>,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            context.appSettingsIntent()
        )
        stateHolder.value = PermissionState.None
    }
}
