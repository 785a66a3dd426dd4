/*
 * Dismiss handler for the denied dialog: it sets the permission state to None, which hides the
 * dialog, then shows a permission-denied warning in a snackbar.
 */
package app.parking.photo

import android.content.Context
import androidx.compose.runtime.MutableState
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeniedAction(
    private val scope: CoroutineScope,
    private val stateHolder: MutableState<PermissionState>,
    private val snackbarState : SnackbarsHostState,
    private val context : Context
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = PermissionState.None
        // The snackbar call suspends, so it runs in a coroutine launched on the given scope.
        scope.launch { ShowMessageCoroutine(snackbarState, context).invoke() }
    }
}
