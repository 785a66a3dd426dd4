/*
 * Renders the permission-denied dialog for the state it is given, and nothing for None. Closing
 * the dialog and tapping its content share one DeniedAction, which resets the state and shows a
 * snackbar warning. The settings button opens the app's system settings and also resets the state.
 */
package app.parking.photo

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.location.permission.PermissionDeniedDialog
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope

internal class AnimatedContentContent(
    private val context: Context,
    private val stateHolder: MutableState<PermissionState>,
    private val coroutineScope: CoroutineScope,
    private val snackbarState : SnackbarsHostState,
) {
    @Composable

    operator fun invoke(targetState: PermissionState) {
        if (targetState == PermissionState.Denied) {
            val deniedAction = DeniedAction(coroutineScope, stateHolder, snackbarState, context)
            PermissionDeniedDialog.show(
                onCloseClick = deniedAction,
                onOpenSettingsClick = OpenAppSettings(context, stateHolder),
                onContent = deniedAction
            )
        } else if (targetState == PermissionState.None) {
            // Do nothing!
        }
    }
}
