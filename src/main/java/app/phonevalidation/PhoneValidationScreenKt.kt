/*
 * Runs the phone-validation step of a phone change. It gets a ChangePhoneViewModel built from the
 * passed ChangePhoneData, renders its state, and wires code submission and resend to the view
 * model's use cases. Each request turns a loading flag on in state before the call and off after
 * it. Results come back as PhoneValidationCommand values, which the bound handler turns into
 * tracking followed by navigation or an error callback.
 */
package app.phonevalidation

import app.meep.format.rememberTracker
import app.meep.R
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpFormField
import app.meep.login.findFieldError
import app.phone.ui.showPhoneValidation
import app.tracking.events.ProfilePhoneValidationSaveError
import app.tracking.events.ProfilePhoneSaveSuccess
import app.tracking.events.ProfilePhoneValidation
import app.tracking.events.ProfilePhoneValidationResendEvent
import app.tracking.events.ProfilePhoneValidationSave
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import changephone.ChangePhoneData
import changephone.LaunchValidateNewPhone
import app.dialog4.bindCommands
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun showPhoneValidationScreen(
    changePhoneData: ChangePhoneData,
    navigateUp: () -> Unit,
    launchValidateNewPhone: LaunchValidateNewPhone,
) {
    val tracker = rememberTracker(ProfilePhoneValidation.PROFILE_PHONE_VALIDATION)

    // Koin hands changePhoneData to the view model as a parameter; a successful resend later
    // replaces viewModel.changePhoneData, so this argument is only the starting value.
    val viewModel: ChangePhoneViewModel = koinViewModel(parameters = { parametersOf(changePhoneData) })
    val state by viewModel.state.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // Commands emitted by the coroutines below arrive here: success tracks and leaves the screen,
    // while error tracks and passes a localized generic message to launchValidateNewPhone.
    bindCommands(viewModel) {
        when (it) {
            PhoneValidationCommand.PhoneValidated -> {
                tracker.trackSimpleEvent(ProfilePhoneSaveSuccess)
                navigateUp()
            }
            PhoneValidationCommand.Error -> {
                tracker.trackSimpleEvent(ProfilePhoneValidationSaveError)
                launchValidateNewPhone(context.getString(R.string.an_error_occurred))
            }
        }
    }

    renderPhoneValidation(
        state = state,
        submitCode = { code ->
            tracker.trackEvent(ProfilePhoneValidationSave)
            viewModel.viewModelScope.launch {
                // Clears any earlier inline error and marks validation busy; launch returns at
                // once, so focus is cleared before the request finishes.
                viewModel.updateState { it.copy(showCodeError = false, validateLoading = true) }
                // The token is read from viewModel.changePhoneData at call time, so a token stored
                // by a successful resend is the one sent.
                val result =
                    viewModel.changePhoneUseCase.dataSource.login(code, viewModel.changePhoneData.changePhoneToken.token)
                // Loading is cleared whatever the outcome, and Loading results are ignored.
                viewModel.updateState { it.copy(validateLoading = false) }
                when (result) {
                    is Resource.Loading -> Unit
                    is Resource.Success<Unit> -> viewModel.emitCommand(PhoneValidationCommand.PhoneValidated)
                    is Resource.Failure -> {
                        // Only a failure carrying a CODE field error shows the inline message; any
                        // other failure becomes the Error command.
                        val error = result.error.findFieldError(SignUpFormField.CODE)
                        if (error != null) {
                            viewModel.updateState { it.copy(showCodeError = true, validateLoading = false) }
                        } else {
                            viewModel.emitCommand(PhoneValidationCommand.Error)
                        }
                    }
                }
            }
            focusManager.clearFocus(false)
        },
        resendCode = {
            tracker.trackEvent(ProfilePhoneValidationResendEvent)
            viewModel.viewModelScope.launch {
                viewModel.updateState { it.copy(showCodeError = false, resendCodeLoading = true) }
                // On success the returned token replaces changePhoneToken, so the next submitCode
                // uses it; failure emits Error, which the handler reports as a generic error.
                val result = viewModel.verifyCodeUseCase.dataSource.requestVerificationCode(viewModel.changePhoneData.phone, true)
                viewModel.updateState { it.copy(resendCodeLoading = false) }
                when (result) {
                    is Resource.Loading -> Unit
                    is Resource.Success ->
                        viewModel.changePhoneData = viewModel.changePhoneData.copy(changePhoneToken = result.data)
                    is Resource.Failure -> viewModel.emitCommand(PhoneValidationCommand.Error)
                }
            }
        },
        back = {
            tracker.trackNavigation(ProfilePhoneValidation.PROFILE_PHONE_VALIDATION)
        },
    )
}

/**
 * Passes the state flags and the three callbacks straight to showPhoneValidation, with no logic of
 * its own.
 */
@Composable
fun renderPhoneValidation(
    state: ValidateNewPhoneState,
    submitCode: (String) -> Unit,
    resendCode: () -> Unit,
    back: () -> Unit,
) {
    showPhoneValidation(
        phone = state.phone,
        onCodeChanged = submitCode,
        onEdit = resendCode,
        onCodeInput = back,
        isEnabled = state.validateLoading,
        canContinue = state.resendCodeLoading,
        showError = state.showCodeError,
    )
}
