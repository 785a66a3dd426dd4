/*
 * Renders ProfileStateContent from the current profile UI state, the current edit state and two
 * configuration values. Its callbacks are wired to the shared edit state, to the view model's save
 * and reload, and to snackbar error reporting. Because profileState.value and editState.value are
 * read inside the composable, this content recomposes when either state changes. The navigation
 * actions are passed through unchanged.
 */
package errors

import android.content.Context
import app.nav.screens.DeleteAccountAction
import app.nav.screens.NavigateToProfileForm
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker
import app.settings.AppConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import profilenav.NavigateChangePasswordAction
import profilenav.NavigateChangePhoneAction

@Suppress("KotlinFunctionalStyle")
class ProfileScreenContent(
    private val userPreferences: AppConfiguration,
    private val viewModel: ProfileViewModel,
    private val analyticsTracker: Tracker,
    private val profileStrings: DeleteAccountAction,
    private val profileIcons: NavigateToProfileForm,
    private val profileActions: NavigateChangePasswordAction,
    private val profileCallbacks: NavigateChangePhoneAction,
    private val profileState: MutableState<ProfileUiState>,
    private val editState: MutableState<ProfileAction>,
    private val ioScope: CoroutineScope,
    private val repository: SnackbarsHostState,
    private val context: Context,
) : @Composable (SnackbarsHostState) -> Unit {
    @Composable
    override fun invoke(it: SnackbarsHostState) {
        val uiState: ProfileUiState = profileState.value
        val editStateValue: ProfileAction = editState.value
        val updatedAtMillis: Long = userPreferences.updatedAtMillis
        val dimens = userPreferences.dimens

        // ErrorCallback and SaveProfileInfoAction are built anew on every recomposition, unlike
        // the remembered edit-state callbacks. onReload calls viewModel.fetchProfileInfo directly.
        ProfileStateContent(
            uiState = uiState,
            editState = editStateValue,
            analyticsTracker = analyticsTracker,
            updatedAtMillis = updatedAtMillis,
            dimens = dimens,
            onStateChanged = remember {
                // This callback is remembered, so the same object survives recompositions. It
                // writes the chosen action into editState, which triggers the recomposition
                // described above.
                SetActionLambda(editState)
            },
            onError = ErrorCallback(
                ioScope,
                repository,
                context
            ),
            profileStrings = profileStrings,
            profileIcons = profileIcons,
            onCancel = remember { ResetStateAction(editState) },
            profileActions = profileActions,
            profileCallbacks = profileCallbacks,
            onSave = SaveProfileInfoAction(viewModel),
            onReload = viewModel::fetchProfileInfo,
        )
    }
}
