/*
 * Shows the permission-denied warning in a snackbar. Because it is suspend, it must be called from
 * a coroutine.
 */
package app.parking.photo

import android.content.Context
import app.meep.R
import app.snackbar.SnackbarsHostState

internal class ShowMessageCoroutine(
    private val snackbarState : SnackbarsHostState,
    private val context : Context
) {
    suspend fun invoke() = snackbarState.showWarning(context.getString(R.string.app_parking_photo_permission_denied))
}
