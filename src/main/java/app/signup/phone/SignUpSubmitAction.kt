/*
 * Submit handler for the user information form. It tracks the continue event, reads each field's
 * current value from the form state, builds SignUpUserData and stores it in the view model's
 * signUpData. It then starts the submission in the view model's IO scope. Any previous submission
 * job is cancelled first, so only the latest tap keeps running.
 */
package app.signup.phone

import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpPhoneToken
import app.meep.domain.models.auth.SignUpUserData
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender
import app.meep.domain.models.user.UserInfoField
import ui.formfields.EmailState
import ui.formfields.OptionsState
import ui.formfields.PasswordState
import ui.formfields.TextInputState
import ui.formfields.ValidatedTextState
import kotlinx.coroutines.launch
import app.picker.DateState
import app.tracking.events.ContinueAction
import app.tracking.events.Tracker

class SignUpSubmitAction(
    private val navigator: Tracker,
    private val viewModel: SignUpViewModel
) : (UserInfoFormState) -> Unit {
    override fun invoke(state: UserInfoFormState) {
        navigator.trackEvent(ContinueAction)
        val fieldStates = state.fieldStates
        // Missing fields, or states of another type, fall back to an empty string for name,
        // surname, email and password; birth date, repeat password, id type and id number stay
        // null instead.
        val name =
            (fieldStates[UserInfoField.Name] as? TextInputState)?.value?.value
                ?: ""
        val surname =
            (fieldStates[UserInfoField.Surname] as? TextInputState)?.value?.value
                ?: ""
        val birthDate =
            (fieldStates[UserInfoField.DateOfBirth] as? DateState)?.value?.value
        val email =
            (fieldStates[UserInfoField.Email] as? EmailState)?.value?.value
                ?: ""
        val password =
            (fieldStates[UserInfoField.Password] as? PasswordState)?.value?.value
                ?: ""
        val repeatPassword =
            (fieldStates[UserInfoField.RepeatPassword] as? PasswordState)?.value?.value
        // Gender is found by scanning for a GenderSelector key holding options. With no such field
        // or no choice it becomes NOT_TO_DISCLOSE, and its enum name is what gets sent.
        val gender =
            (fieldStates.entries
                .find { (key, value) -> key is UserInfoField.GenderSelector && value is OptionsState<*> }
                ?.value as OptionsState<UserGender>?)
                ?.value
                ?.value ?: UserGender.NOT_TO_DISCLOSE
        val identityCardType =
            (fieldStates[UserInfoField.IdType] as? OptionsState<IdentityCardType>)?.value?.value
        val identityCardNumber =
            (fieldStates.entries
                .find { (key, value) ->
                    key is UserInfoField.Id && value is ValidatedTextState
                }?.value as ValidatedTextState?)
                ?.value?.value
        val signUpUserData = SignUpUserData(
            name = name,
            surName = surname,
            birthDate = birthDate,
            userName = email,
            password = password,
            repeatPassword = repeatPassword,
            gender = gender.name,
            identityCardType = identityCardType,
            identityCardNumber = identityCardNumber,
            term = state.isTermsAccepted.value,
            signupSessionToken = state.signupSessionToken,
        )
        // The phone token is empty and the step is AddUserInformation; commercial terms come from
        // the form's communications flag.
        viewModel.signUpData = SignUpData(
            signUpUserData,
            phoneToken = SignUpPhoneToken(""),
            step = SignUpData.SignUpStep.AddUserInformation,
            commercialTerms = state.isCommunicationsAccepted.value
        )
        val ioCoroutineScope = viewModel.ioCoroutineScope
        // Cancelling the stored job first means a second tap stops the earlier submission, and the
        // new job replaces it in viewModel.dispatcher.
        viewModel.dispatcher?.cancel()
        viewModel.dispatcher =
            ioCoroutineScope.launch { SubmitSignUpAction(viewModel)() }
    }
}
