/*
 * Composes the profile image picker: two option cards and a cancel card, plus the activity-result
 * chain behind them. Data moves from camera or gallery to the cropper and then to a Base64 upload:
 * TakePicture and GetContent results both feed the crop launcher, whose output reaches
 * ImagePickedHandler. Permission controllers for the camera and for the API-dependent media
 * permission start the capture or pick once granted. The view model's PickerState decides which
 * denied dialog shows and whether a pending pick runs when the permission value changes. Upload
 * results are passed to PickerResultCollector.
 */
package app.imagepicker

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import errors.SubmitTextAction
import app.meep.format.rememberTracker
import app.tracking.events.ProfileImage
import app.dialog5.AlertDialog
import app.location.permission.PermissionDeniedDialog
import app.ui.layout.FixedSpacer
import app.theme.AppTheme
import app.viewmodel3.PermissionUtils
import app.viewmodel3.rememberPermissionController
import org.koin.androidx.compose.koinViewModel
import ui.AppCard

/**
 * onComplete runs as soon as a cropped image is handed off for upload; onCancel is wrapped by
 * OnDismissClick for the cancel card; content receives upload error messages.
 */
@Composable
fun ImagePicker(
    onComplete: () -> Unit,
    onCancel: () -> Unit,
    content: SubmitTextAction,
) {
    // Nothing is shown once the hosting lifecycle has been destroyed.
    if (LocalLifecycleOwner.current.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }

    val tracker = rememberTracker(ProfileImage.PROFILE_IMAGE)

    val context = LocalContext.current

    // Its state drives both when blocks below, and every handler publishes into it.
    val viewModel = koinViewModel<ZoneStateStore>()

    // Collected only while the lifecycle is at least STARTED. The State object itself goes to the
    // permission handlers, so they read the value current when the callback fires, not the value
    // at composition.
    val pickerState = viewModel.state.collectAsStateWithLifecycle()

    // Camera capture target and crop output target.
    val cameraUri = lazy(CameraLauncherProvider(context = context))
    // Both are plain lazy values built on each recomposition; the provider runs only when .value
    // is first read on that instance.
    val outputUri = lazy(CacheImageUriProvider(context = context))

    // Declared first because the camera and gallery result handlers both send their images to it;
    // its result, the cropped URI, goes to ImagePickedHandler.
    val cropLauncher = rememberLauncherForActivityResult(
        contract = CropImageContract(),
        onResult = ImagePickedHandler(
            context = context,
            viewModel = viewModel,
            onImageSelected = onComplete,
        ),
    )

    // TakePicture writes the photo to cameraUri and reports success as a Boolean, which
    // GalleryPermissionResultHandler turns into a crop request.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = GalleryPermissionResultHandler(
            eventSink = tracker,
            cropLauncher = cropLauncher,
            sourceUri = cameraUri,
            outputUri = outputUri,
        ),
    )

    // GetContent with a MIME pattern returns a content URI or null; CropResultHandler forwards a
    // non-null one to the cropper.
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = CropResultHandler(
            eventSink = tracker,
            cropLauncher = cropLauncher,
            outputUri = outputUri,
        ),
    )

    // Camera permission answers go to CameraPermissionResultHandler, which launches the camera on
    // a grant and opens or closes the camera denied dialog on a refusal.
    val cameraPermission = rememberPermissionController(
        Manifest.permission.CAMERA,
        CameraPermissionResultHandler(
            cameraLauncher = cameraLauncher,
            viewModel = viewModel,
            eventSink = tracker,
            cameraUri = cameraUri,
            state = pickerState,
        ),
    )

    // Example: on API 34 the controller asks for READ_MEDIA_IMAGES; on API 30 it asks for
    // READ_EXTERNAL_STORAGE, because READ_MEDIA_IMAGES exists only from API 33.
    val mediaPermission = rememberPermissionController(
        if (Build.VERSION.SDK_INT >= 33) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        },
        MediaPermissionResultHandler(
            galleryLauncher = galleryLauncher,
            viewModel = viewModel,
            eventSink = tracker,
            state = pickerState,
        ),
    )

    // For any CameraState or MediaState, an effect keyed on the current permission value runs on
    // entering the branch and again whenever that value changes. If it is granted, the effect
    // launches the pending capture or pick and publishes Idle, which leaves the branch.
    when (pickerState.value) {
        is PickerState.CameraState -> {
            LaunchedEffect(cameraPermission.permission()) {
                if (PermissionUtils.isGranted(cameraPermission.permission())) {
                    cameraLauncher.launch(cameraUri.value)
                    viewModel.publishState(PickerState.Idle)
                }
            }
        }
        is PickerState.MediaState -> {
            // OpenSettingsOnClick and PickImageAction publish MediaState.Idle rather than Idle, so
            // this effect stays composed afterwards and re-runs if the permission value changes.
            LaunchedEffect(mediaPermission.permission()) {
                if (PermissionUtils.isGranted(mediaPermission.permission())) {
                    galleryLauncher.launch("image/*")
                    viewModel.publishState(PickerState.Idle)
                }
            }
        }
        else -> Unit
    }

    // Dialogs are matched by exact state object, so MediaState.Idle and CameraState.Idle show no
    // dialog.
    when (pickerState.value) {
        PickerState.CameraState.PermissionDeniedDialog -> {
            PermissionDeniedDialog.show(
                onCloseClick = CancelClick(viewModel, tracker),
                onOpenSettingsClick = OpenSettingsClick(context, viewModel, tracker),
                onContent = CancelClick(viewModel, tracker),
            )
        }
        PickerState.MediaState.PermissionDeniedDialog -> {
            PermissionRationaleDialog(
                onOpenSettings = OpenSettingsOnClick(
                    context = context,
                    viewModel = viewModel,
                    eventSink = tracker,
                ),
                onDismiss = DismissDialogAction(
                    viewModel = viewModel,
                    eventSink = tracker,
                ),
            )
        }
        else -> Unit
    }

    // Each result from CollectResults goes to a new PickerResultCollector, with the lambda's
    // receiver as the scope; only failures reach content.
    CollectResults(viewModel) { result ->
        PickerResultCollector(
            context = context,
            eventSink = tracker,
            onResult = content,
        ).collect(result, this)
    }

    // Take photo goes to PickImageOnClick with the camera controller and launcher. Pick image goes
    // to PickImageAction with the media controller, so a missing permission is requested before
    // the gallery opens.
    PickerContent(
        pickAction = PickImageAction(
            eventSink = tracker,
            permissionLauncher = mediaPermission,
            imagePicker = galleryLauncher,
            viewModel = viewModel,
        ),
        pickImageOnClick = PickImageOnClick(
            tracker,
            cameraPermission,
            cameraLauncher,
            viewModel,
            cameraUri,
        ),
        dismissAction = OnDismissClick(
            tracker,
            onCancel,
        ),
    )
}

/**
 * Stacks the options card and the cancel card in a column, separated by an xl spacer, with a small
 * spacer below the cancel card.
 */
@Composable
internal fun PickerContent(
    pickAction: PickImageAction,
    pickImageOnClick: PickImageOnClick,
    dismissAction: OnDismissClick,
) {
    Column {
        AppCard(modifier = Modifier.padding(AppTheme.spacing.xl)) {
            PickerOptions(
                onTakePhoto = pickImageOnClick,
                onPickImage = pickAction,
            )
        }
        FixedSpacer(height = AppTheme.spacing.xl)
        AppCard(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.xl)) {
            CancelOption(onCancel = dismissAction)
        }
        FixedSpacer(height = AppTheme.spacing.s)
    }
}

/**
 * Rationale dialog for a refused media permission. One action opens app settings through
 * OpenSettingsOnClick and the other dismisses through DismissDialogAction; each tracks an event
 * and publishes a new state.
 */
@Composable
internal fun PermissionRationaleDialog(
    onOpenSettings: OpenSettingsOnClick,
    onDismiss: DismissDialogAction,
) {
    AlertDialog(
        stringResource(2131952272, stringResource(2131951797)),
        2131952271,
        2131953167,
        onOpenSettings,
        2131952720,
        onDismiss,
    )
}
