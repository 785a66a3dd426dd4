/*
 * Hosts the parking-photo flow: it builds a view model keyed by the reservation token, a lazily
 * created photo Uri, a camera launcher and a camera permission request whose callback starts the
 * camera once the permission is granted. The UI state and the permission state live in remembered
 * mutable state. The dismiss action, command handler, screen content and permission overlay all
 * share them. The permission overlay is drawn after the scaffold, so it appears above it.
 */
package app.parking.photo

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.tripcontrol.RetryLambda
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppAnimations
import app.theme.LocalAppColors
import app.theme.LocalAppIllustrations
import app.meep.format.rememberTracker
import app.dialog4.AlertContent
import app.dialog4.bindCommands
import scaffold.ScreenScaffold
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.CoroutineScope
import navgraph.ToMainReference
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ParkingPhotoDialog(
    companyZoneLegReserveToken: String,
    appScope: CoroutineScope,
    snackbarsHostState: SnackbarsHostState,
    retry: RetryLambda,
    navigator: ToMainReference,
    onTripEnded: () -> Unit,
) {
    // Keyed on the token, so the parameter lambda is rebuilt only when the token changes; it wraps
    // the string as a CompanyZoneLegReserveToken.
    val onTokenCache = remember(companyZoneLegReserveToken) {
        ReserveTokenLambda(companyZoneLegReserveToken)
    }
    // Koin resolves the view model and calls the lambda to get its parameters.
    val viewModel = koinViewModel<ParkingPhotoViewModel>(parameters = onTokenCache)

    val tracker = rememberTracker()
    val context = LocalContext.current
    // Remembered, so the Uri passed to the launcher and the one read by the result handler come
    // from the same lazy holder across recompositions.
    val photoUri = remember(context) { lazy(ContextLazyInitializer(context)) }
    // Starts on the take-photo screen; the image handler, dismiss action, command handler and
    // screen content all read or write this one state.
    val uiState = remember { mutableStateOf<ParkingPhotoState>(ParkingPhotoState.TakePhotoScreen) }
    // Starts at None; CameraPermissionCallback sets Denied when the camera is refused and the
    // current activity still lacks the permission, which swaps the overlay below.
    val permissionState = remember { mutableStateOf<PermissionState>(PermissionState.None) }
    // TakePicture writes into the Uri it is given and reports a Boolean result to
    // ImagePickedHandler, which gets the same lazy photoUri.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
        ImagePickedHandler(viewModel, context, uiState, photoUri),
    )
    val cameraPermission = rememberPermissionState(
        Manifest.permission.CAMERA,
        CameraPermissionCallback(
            launcher = launcher,
            tracker = tracker,
            photoUri = photoUri,
            permissionState = permissionState,
        ),
    )
    // Rebuilt whenever the UI state value changes; the action still reads uiState at the moment it
    // runs.
    val dismiss = remember(uiState.value) {
        ParkingPhotoDismissAction(
            onDismiss = retry,
            uiState = uiState,
        )
    }
    // The system back press and the scaffold's back button share one action: go from skip back to
    // take-photo, dismiss from take-photo, ignore while loading.
    BackHandler(onBack = dismiss)
    bindCommands(viewModel, ParkingPhotoCommandHandler(context, uiState))
    // Navigation is disabled while loading, matching the dismiss action, which does nothing in
    // that state.
    ScreenScaffold(
        title = stringResource(2131953090),
        onBack = dismiss,
        isNavigationEnabled = uiState.value !is ParkingPhotoState.Loading,
        snackbarsHostState = snackbarsHostState,
        content = ParkingPhotoScreenContent(
            navigator,
            onTripEnded,
            uiState,
            cameraPermission,
            launcher,
            photoUri,
            viewModel,
        ),
    )
    // Animates between permission states using the app's content transition.
    AnimatedContent(
        targetState = permissionState.value,
        transitionSpec = LocalAppAnimations.current.contentTransition,
        label = "ScooterParkingPhotoDialogState",
        content = PermissionDialogContent(permissionState, context, snackbarsHostState, appScope),
    )
}

@Composable
fun TakePhotoContent(
    onPhotoClick: ReserveFlowLambda,
    onSkipClick: () -> Unit,
) {
    // A full-size background in the surface colour, so the alert covers whatever lies beneath it.
    AlertContent(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.scheme.surface, RectangleShape),
        illustration = LocalAppIllustrations.current.alertIllustration,
        title = stringResource(2131953082),
        summary = stringResource(2131953078),
        primaryButtonText = stringResource(2131953076),
        onPrimaryButtonClick = onPhotoClick,
        cancelButtonText = stringResource(2131953077),
        onCancelClick = onSkipClick,
    )
}
