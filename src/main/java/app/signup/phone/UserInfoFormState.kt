package app.signup.phone

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserGender
import app.meep.domain.models.user.UserInfoField
import app.meep.domain.models.user.UserLoginInfo
import app.picker.DateState
import ui.formfields.EmailState
import ui.formfields.InputFieldState
import ui.formfields.OptionsState
import ui.formfields.PasswordState
import ui.formfields.TextInputState
import ui.formfields.ValidatedTextState
import java.time.LocalDate

/**
 * The sign-up form: one editable state per field that the sign-up asks for (the phone has a step of its own), seeded from the
 * login info of a resumed sign-up, and the form's consent flags. Written from its callers (SignUpViewModel,
 * SignUpSubmitAction, SignUpStateCollector, the consent toggles), as errors.ProfileFormState does for the profile.
 */
class UserInfoFormState(
    loginInfo: UserLoginInfo?,
    userInfoFields: Set<UserInfoField>,
    identityCardTypes: Set<IdentityCardType>,
) {
    val fieldStates: Map<UserInfoField, InputFieldState<*>?> = userInfoFields.associateWith { field ->
        when (field) {
            is UserInfoField.Name -> TextInputState(loginInfo?.userName.orEmpty())
            is UserInfoField.Surname -> TextInputState(loginInfo?.surname.orEmpty())
            is UserInfoField.Email -> EmailState(loginInfo?.email.orEmpty())
            is UserInfoField.Password -> PasswordState(loginInfo?.password.orEmpty())
            is UserInfoField.RepeatPassword -> PasswordState(loginInfo?.password.orEmpty())
            is UserInfoField.DateOfBirth -> DateState(loginInfo?.birthDate?.let { runCatching { LocalDate.parse(it) }.getOrNull() })
            is UserInfoField.GenderSelector -> OptionsState(UserGender.EMPTY, field.genders)
            is UserInfoField.IdType -> OptionsState(IdentityCardType.EMPTY, identityCardTypes)
            is UserInfoField.Id -> ValidatedTextState("", field.validator) { null }
            is UserInfoField.PhoneNumber -> null
        }
    }

    val signupSessionToken: String? = loginInfo?.signupSessionToken

    /** The terms and privacy policy accepted. */
    val isTermsAccepted = mutableStateOf(false)

    /** Commercial communications accepted. */
    val isCommunicationsAccepted = mutableStateOf(false)

    /** The fields as the user information screen lists them. */
    val fields: Map<UserInfoField, InputFieldState<*>?> get() = fieldStates

    /** The consent box (the terms and privacy policy) and the extra terms block, as that screen names them. */
    val consentChecked get() = isTermsAccepted
    val termsAccepted get() = isCommunicationsAccepted

    /** The form can be sent once the terms are accepted; the back end checks the fields and names the wrong ones. */
    val canContinue = derivedStateOf { isTermsAccepted.value }
}
