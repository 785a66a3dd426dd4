/*
 * Hosts the profile screen. It obtains ProfileViewModel from Koin, collects its state with the
 * lifecycle, and hands that state to ProfileStateContent along with the caller's navigation
 * callbacks. A local editState records which edit is in progress. The content changes it through
 * SetActionLambda, cancel resets it to None, and the value ChangeProfilePhoto brings up a modal
 * bottom sheet with EditSheetContent.
 */
package errors

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.format.rememberTracker
import app.nav.screens.UpReference
import app.snackbar.SnackbarsHostState
import org.koin.androidx.compose.koinViewModel

/**
 * The profile screen: its view model's state shown by [ProfileStateContent], errors on the snackbar host; the photo's
 * change opens the image picker in a bottom sheet ([EditSheetContent]).
 * Written from its callers (ProfileNavGraphBuilder, ScreenStateWrapper); no source held it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    viewModel: SnackbarsHostState,
    navigateToDeleteAccount: () -> Unit,
    navigateToAllergies: () -> Unit,
    navigateToChangePassword: () -> Unit,
    navigateToChangePhone: () -> Unit,
    navigateToPaymentOptionsScreen: UpReference,
) {
    val profileViewModel: ProfileViewModel = koinViewModel()
    val uiState by profileViewModel.state.collectAsStateWithLifecycle()
    // editState starts as None whenever the screen enters composition, and remember keeps it
    // across recompositions.
    val editState = remember { mutableStateOf<ProfileAction>(ProfileAction.None) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The caller's callbacks are passed under the content's own parameter names: delete account as
    // profileStrings, allergies as profileIcons, change password as profileActions and change
    // phone as profileCallbacks.
    ProfileStateContent(
        uiState = uiState,
        editState = editState.value,
        analyticsTracker = rememberTracker(),
        onStateChanged = remember { SetActionLambda(editState) },
        onError = ErrorCallback(scope, viewModel, context),
        profileStrings = navigateToDeleteAccount,
        profileIcons = navigateToAllergies,
        onCancel = { editState.value = ProfileAction.None },
        profileActions = navigateToChangePassword,
        profileCallbacks = navigateToChangePhone,
        onSave = SaveProfileInfoAction(profileViewModel),
        onReload = profileViewModel::fetchProfileInfo,
    )
    if (editState.value == ProfileAction.ChangeProfilePhoto) {
        // The sheet shows only while editState is ChangeProfilePhoto. The dismiss handler and the
        // sheet content both receive editState, so a change away from ChangeProfilePhoto from
        // either side removes the sheet on the next recomposition.
        ModalBottomSheet(onDismissRequest = ResetEditsOnDismiss(editState)) { EditSheetContent(editState, scope, viewModel)(this) }
    }
}
