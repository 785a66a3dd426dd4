/*
 * Builds the change-password screen: ChangePasswordScreen gets the view model through Koin,
 * collects its PasswordFormState, and passes it with ChangePasswordActions to
 * ChangePasswordContent. ChangePasswordContent holds the typed text of each field in remembered
 * local state. Submitting, from the button or a keyboard Done action, hands the current, new and
 * repeat values to actions.onChangePassword. Results come back two ways: as state, which disables
 * the fields or puts a server error under a field, and as a one-shot command, which either tracks
 * the change and logs out or shows a snackbar. The app configuration's default user info fields
 * decide whether a repeat field appears.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.tracking.events.ProfilePass
import app.tracking.events.Tracker
import app.meep.domain.models.user.UserInfoField
import app.snackbar.rememberSnackbarHostState
import app.theme.LocalSpacing
import buttons.PrimaryButton
import app.settings.AppConfiguration
import app.confirmcode.PasswordField
import app.confirmcode.autofill
import kotlinx.coroutines.launch
import modifiers.screenBackground
import profilenav.LogoutAndNavigateAction
import profilenav.NavigateBackAction
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import scaffold.ScreenScaffold
import app.dialog4.bindCommands
import app.meep.format.rememberTracker
import app.ui.TitleText
import ui.formfields.PasswordConfirmState
import ui.formfields.PasswordState

@Composable
fun ChangePasswordScreen(
    navigateBack: NavigateBackAction,
    logout: LogoutAndNavigateAction,
){
    // koinViewModel resolves the view model from the current ViewModelStoreOwner, so the same
    // instance and its state outlive recomposition.
    val viewModel: ChangePasswordViewModel= koinViewModel()
    // collectAsState with no initial value reads the StateFlow's current value first, then
    // recomposes on every new PasswordFormState.
    val state by viewModel.state.collectAsState()
    val snackbarHostState = rememberSnackbarHostState()
    // This scope is tied to this composition. The error snackbar is launched in it, so it is
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val screen = ProfilePass.instance
    val tracker = rememberTracker(screen)
    // This is read on each recomposition and only decides below whether the repeat-password field
    // is shown.
    val userInfoFields = koinInject<AppConfiguration>().defaultUserInfoFields
    // The view model's one-shot commands are handled here, separately from the persistent state
    // collected above.
    bindCommands(viewModel) { command ->
        when (command) {
            // The change is tracked before logout is called.
            ChangePasswordViewModel.ChangePasswordEffect.Success -> {
                tracker.trackPasswordChanged()
                logout()
            }
            // Only a failure with no current-password or repeat-password field error reaches this
            // branch. Field errors arrive through state instead.
            ChangePasswordViewModel.ChangePasswordEffect.Error -> scope.launch {
                // The string is resolved through the context because this runs in a coroutine
                // outside composition, where stringResource cannot be called.
                snackbarHostState.showError(context.getString(app.meep.R.string.something_went_wrong))
            }
        }
    }
    // The snackbar host state created above must be passed to the scaffold, or showError would
    // have no host to display in.
    ScreenScaffold(
        title = stringResource(2131952897),
        onBack = navigateBack,
        snackbarHostState = snackbarHostState,
        analyticsScreen = screen,
        content = { padding ->
            Box(Modifier.padding(padding)) {
                // showRepeatPassword is true only when the configuration lists RepeatPassword.
                // Otherwise the content sends the new password in the repeat slot.
                ChangePasswordContent(
                    state = state,
                    showRepeatPassword = UserInfoField.RepeatPassword in userInfoFields,
                    tracker = tracker,
                    actions = ChangePasswordActions(viewModel),
                )
            }
        },
    )
}

/**
 * The content renders the given state and reports submissions through actions, while the typed
 * text lives in remembered PasswordState holders. All fields are disabled while state is Loading.
 * A server error in state overrides the local validation message of the matching field.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ChangePasswordContent(
    state: PasswordFormState,
    showRepeatPassword: Boolean,
    tracker: Tracker,
    actions: ChangePasswordActions,
) {
    // Remembered so the typed text survives every state change coming from the view model.
    val currentPasswordState = remember { PasswordState() }
    val newPasswordState = remember { PasswordState() }
    // Keyed on showRepeatPassword, so if the flag changes a fresh confirm state is built or the
    // field becomes null. PasswordConfirmState is constructed from newPasswordState.
    val repeatPasswordState = remember(showRepeatPassword) {
        if (showRepeatPassword) PasswordConfirmState(newPasswordState) else null
    }
    // derivedStateOf recomputes when the snapshot state read inside it changes, giving the button
    // and the Done actions one shared Boolean. With no repeat field, repeatPasswordState is null
    // and the elvis yields true, so only the two other fields decide.
    val isSubmitEnabled by remember {
        derivedStateOf {
            currentPasswordState.isValid() &&
                newPasswordState.isValid() &&
                (repeatPasswordState?.isValid() ?: true)
        }
    }
    // This can be null when no software keyboard controller is available, hence the safe calls on
    // hide below.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // imePadding keeps the bottom button above the soft keyboard. This outer column stacks the
    // scrolling fields over the fixed button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .screenBackground()
            .padding(horizontal = LocalSpacing.current.large)
            .padding(bottom = LocalSpacing.current.large),
    ) {
        // weight(1f) gives the fields all the height left after the button, so the button stays
        // pinned while the fields scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = LocalSpacing.current.small, bottom = LocalSpacing.current.medium),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.large),
        ) {
            TitleText(text = stringResource(2131952892))
            val currentPasswordLabel = stringResource(2131952891)
            // Loading disables all three password fields.
            val isLoading = state is PasswordFormState.Loading
            // A server error held in state wins over local validation and stays shown until state
            // changes. Calling ChangePasswordSubmit sets state to Loading.
            val currentPasswordError =
                if (state is PasswordFormState.ErrorCurrentPassword) state.error else currentPasswordState.errorMessage()
            // The autofill callback writes the filled password into value2, the same value that is
            // later submitted. Next moves focus down to the new password field.
            PasswordField(
                passwordState = currentPasswordState,
                modifier = Modifier.fillMaxWidth().autofill(arrayOf(AutofillType.Password)) { currentPasswordState.value2 = it },
                enabled = !isLoading,
                maxLines = 1,
                textStyle = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                errorText = currentPasswordError,
                label = currentPasswordLabel,
                toggleDescription = currentPasswordLabel,
                onVisibilityChange = { if (it) tracker.trackShowPassword() else tracker.trackHidePassword() },
            )
            val newPasswordLabel = stringResource(2131952893)
            // Done submits from this field as well, which is the last field when no repeat field
            // is shown. The isSubmitEnabled check mirrors the button's enabled flag, because
            // keyboard actions are not gated by it.
            val newPasswordKeyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    if (isSubmitEnabled) {
                        // With no repeat field, the new password is also sent as the repeat value,
                        // so both passed values are equal.
                        actions.onChangePassword(
                            currentPasswordState.value2,
                            newPasswordState.value2,
                            repeatPasswordState?.value2 ?: newPasswordState.value2,
                        )
                    }
                },
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
            )
            // AutofillType.NewPassword, unlike the current field's Password type, marks this field
            // as a password being set.
            val newPasswordModifier =
                Modifier.fillMaxWidth().autofill(arrayOf(AutofillType.NewPassword)) { newPasswordState.value2 = it }
            val newPasswordHint = stringResource(2131952894)
            // Repeat password errors from the server are shown on the new password field.
            val newPasswordError =
                if (state is PasswordFormState.ErrorNewPassword) state.error else newPasswordState.errorMessage()
            PasswordField(
                passwordState = newPasswordState,
                modifier = newPasswordModifier,
                enabled = !isLoading,
                maxLines = 1,
                textStyle = newPasswordKeyboardActions,
                supportingText = newPasswordHint,
                errorText = newPasswordError,
                label = newPasswordLabel,
                toggleDescription = newPasswordLabel,
                onVisibilityChange = { if (it) tracker.trackShowPassword() else tracker.trackHidePassword() },
            )
            // The smart cast from the remembered nullable value lets the block below use
            // repeatPasswordState without safe calls.
            if (repeatPasswordState != null) {
                val repeatPasswordLabel = stringResource(2131952895)
                // As the last field, it sets only a Done action. Its error text comes only from
                // local validation.
                PasswordField(
                    passwordState = repeatPasswordState,
                    modifier = Modifier.fillMaxWidth()
                        .autofill(arrayOf(AutofillType.NewPassword)) { repeatPasswordState.value2 = it },
                    enabled = !isLoading,
                    maxLines = 1,
                    textStyle = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            if (isSubmitEnabled) {
                                // repeatPasswordState is non-null here, so its own value is sent
                                // instead of falling back to the new password.
                                actions.onChangePassword(
                                    currentPasswordState.value2,
                                    newPasswordState.value2,
                                    repeatPasswordState.value2,
                                )
                            }
                        },
                    ),
                    errorText = repeatPasswordState.errorMessage(),
                    label = repeatPasswordLabel,
                    toggleDescription = repeatPasswordLabel,
                    onVisibilityChange = { if (it) tracker.trackShowPassword() else tracker.trackHidePassword() },
                )
            }
        }
        // onClick has no validity check of its own. enabled = isSubmitEnabled is what blocks
        // clicks while any field is invalid.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = LocalSpacing.current.large),
            text = stringResource(2131952896),
            onClick = {
                keyboardController?.hide()
                actions.onChangePassword(
                    currentPasswordState.value2,
                    newPasswordState.value2,
                    repeatPasswordState?.value2 ?: newPasswordState.value2,
                )
            },
            isLoading = state is PasswordFormState.Loading,
            enabled = isSubmitEnabled,
        )
    }
}
