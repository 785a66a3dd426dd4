/*
 * Shows a full-screen QR camera scanner with caller-supplied info content and a snackbar host on
 * top, and asks for camera permission when first composed. CodeScannerWithPattern turns a regex
 * into scanner state and hands everything to CodeScannerRoute, which lays out the screen. Text the
 * scanner accepts goes to onTextScanned, while a rejected code shows errorMessage in a snackbar.
 * Once the permission request has answered and the camera is still not granted, the route offers
 * to open the app's settings page, as a menu sheet built with RestartCall when a denied message is
 * given, or as PermissionRationaleDialog otherwise.
 */
package app.favourites.actions

import app.meep.format.rememberTracker
import app.tracking.events.Denied
import app.tracking.events.Granted
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import app.meep.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import components.MaterialAlertDialog
import app.dialog4.menuSheetContent
import components.MenuSheetButton
import dimens.SnackbarTopPadding
import kotlinx.coroutines.launch
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarsHostState
import app.snackbar.rememberSnackbarHostState
import app.theme.LocalAppIcons
import app.theme.AppShapes

// ── Route ─────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CodeScannerRoute(
    codeScannerState: CodeScannerState,
    snackbarsHostState: SnackbarsHostState,
    errorMessage: String,
    permissionDeniedMsg: String?,
    onDismiss: () -> Unit,
    onTextScanned: (String) -> Unit,
    showExitDialog: (() -> Unit)?,
    infoContent: @Composable () -> Unit
) {
    // Records the user's answer to the camera request as a Granted or Denied event from the
    // permission callback below.
    val permissionTracker = rememberTracker()
    val scope = rememberCoroutineScope()
    var composableWidth by remember { mutableStateOf(IntSize.Zero) }

    val context = LocalContext.current
    // Stays false until the permission request has returned, so the denied UI is never shown
    // before the user has answered; rememberSaveable keeps it across recreation.
    val permissionRequired = rememberSaveable { mutableStateOf(false) }

    // The callback runs with the user's answer and sets the flag whether or not access was
    // granted.
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA) { granted ->
        permissionTracker.trackEvent(if (granted) Granted else Denied)
        permissionRequired.value = true
    }

    // Keyed on Unit, so the request is launched once each time this enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        cameraPermission.launchPermissionRequest()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { composableWidth = it.size }
    ) {
        // Fills the box; the info column and the snackbar host are drawn over it in declaration
        // order.
        CodeScannerView.CodeScanner(
            codeScannerState = codeScannerState,
            onTextScanned = { onTextScanned(it) },
            // A scanned code that does not match the pattern shows the error message.
            fallbackHandler = { scope.launch { snackbarsHostState.showSnackbar(errorMessage) } }
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            infoContent()
        }
        // Declared last in the box so snackbars appear above both the camera and the info content.
        SnackbarHost(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = SnackbarTopPadding),
            snackbarsHostState = snackbarsHostState
        )
    }
    // Status is read on every recomposition, so as soon as it reports granted the denied UI is no
    // longer composed.
    if (permissionRequired.value && !cameraPermission.status.isGranted) {
        // A caller-supplied denied message selects the menu sheet; without one the rationale
        // dialog is used instead.
        if (permissionDeniedMsg != null) {
            menuSheetContent(
                title = permissionDeniedMsg,
                onFirstAction = onDismiss,
                content = {
                    RestartCall(showExitDialog, cameraPermission, context)
                })
        } else {
            // Uses the system settings action with a package URI built from this app's package
            // name, which opens this app's own details page.
            PermissionRationaleDialog(
                onOpenSettings = {
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    ).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK lets the settings activity start even when the context is not
                        // an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(this)
                    }
                },
                onDismissRequest = showExitDialog
            )
        }
    }
}

/**
 * When no snackbar host state is passed, a new one is remembered here; the scanner state keeps the
 * pattern from the first composition, since it is remembered without keys.
 */
@Composable
fun CodeScannerWithPattern(
    snackbarsHostState: SnackbarsHostState = rememberSnackbarHostState(),
    pattern: Regex,
    errorMessage: String,
    permissionDeniedMsg: String? = null,
    onDismiss: () -> Unit,
    onTextScanned: (String) -> Unit,
    showExitDialog: (() -> Unit)? = null,
    infoContent: @Composable () -> Unit,
) {
    CodeScannerRoute(
        codeScannerState = CodeScannerView.rememberCodeScannerState(pattern),
        snackbarsHostState = snackbarsHostState,
        errorMessage = errorMessage,
        permissionDeniedMsg = permissionDeniedMsg,
        onDismiss = onDismiss,
        onTextScanned = onTextScanned,
        showExitDialog = showExitDialog,
        infoContent = infoContent
    )
}

/**
 * With a null onDismissRequest the prompt without the exit wording is chosen and the dialog has no
 * exit action.
 */
@Composable
internal fun PermissionRationaleDialog(onOpenSettings: () -> Unit, onDismissRequest: (() -> Unit)?) {
    MaterialAlertDialog(
        icon = LocalAppIcons.current.lock,
        title = stringResource(R.string.camera_permission_rationale_title),
        text = stringResource(if (onDismissRequest != null) R.string.camera_permission_rationale_prompt_withexit else R.string.camera_permission_rationale_prompt),
        shape = AppShapes.shapes.large,
        confirmButton = stringResource(R.string.open_app_settings),
        onConfirm = onOpenSettings,
        // The exit button only has a label when there is an exit action.
        dismissButton = if (onDismissRequest != null) stringResource(R.string.exit) else "",
        onDismissRequest = onDismissRequest
    )
}

/**
 * Settings button for the denied menu sheet; dismissing the sheet calls showExitDialog when one is
 * given.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RestartCall(
    showExitDialog: (() -> Unit)?,
    cameraPermission: PermissionState,
    context: Context
) {
    MenuSheetButton(
        text = stringResource(R.string.open_app_settings),
        onDismiss = { showExitDialog?.invoke() },
        onClick = {
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            ).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            if (cameraPermission.status.isGranted) {
                // Runs only if the status already reads as granted at the moment the button is
                // pressed.
                showExitDialog?.invoke()
            }
        })
}
