/*
 * Chooses the screen for the current ParkingPhotoState: the take-photo prompt, the skip-reason
 * picker, a loading indicator, the success screen or the error screen. Each action it hands down
 * writes a new state into the shared stateHolder. Because reading stateHolder.value here
 * subscribes to it, that write recomposes this function onto the next screen.
 */
package app.parking.photo

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import processing.ProcessingIndicator
import app.permissions.PermissionController
import app.snackbar.SnackbarsHostState
import app.util.LazyValue

internal class PhotoStateContent(
    private val scaffoldState: SnackbarsHostState,
    private val onNavigateUp: () -> Unit,
    private val stateHolder: MutableState<ParkingPhotoState>,
    private val permissionChecker: PermissionController,
    private val pickImageLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val imageUri: LazyValue<Uri>,
    private val viewModel: ParkingPhotoViewModel
) {

    @Composable
    operator fun invoke(snackbarState: SnackbarsHostState) {
        when (val state = stateHolder.value) {
            is ParkingPhotoState.TakePhotoScreen -> TakePhotoContent(
                PickImageAction(permissionChecker, pickImageLauncher, imageUri),
                remember { ShowLoadingState(stateHolder) }
            )

            is ParkingPhotoState.PhotoSkipScreen -> SkipReasonContent(
                state.parkingPhotoSkipReason,
                remember(state) { SkipReasonSelected(state, stateHolder) },
                SkipAndSubmit(viewModel, stateHolder)
            )

            is ParkingPhotoState.Loading -> ProcessingIndicator(
                true,
                null
            )

            is ParkingPhotoState.Success -> showEmptyScreen(onNavigateUp)

            is ParkingPhotoState.Error -> showErrorScreen(
                state.message,
                remember { ShowRetryState(stateHolder) }
            )
        }
    }
}
