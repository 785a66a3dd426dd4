package app.signup.phone

import app.tracking.events.SignUpVerify
import app.meep.format.rememberTracker
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpFormField
import app.meep.login.findFieldErrorIn
import app.dialog4.bindCommands as MainContent
import app.meep.login.LoginState
import androidx.compose.runtime.collectAsState
import app.phone.ui.showPhoneValidation

/**
 * Phone verification step of sign-up; wires tracking, back handling and code entry callbacks into
 * the verification UI.
 */
@Composable
public fun SignUpScreen(
    viewModel: SignUpViewModel,
    coreStack: () -> Unit,
    registerThen: (LoginState) -> Unit,
    callback: () -> Unit
) {
    val navEntry = viewModel

    val tracker = rememberTracker(SignUpVerify.SIGN_UP_VERIFY)

    val callbackHandler  = remember(callback) { callback }
    // Back presses go to the caller-supplied action instead of default back navigation.
    BackHandler(onBack = callbackHandler)

    val stateFlow = navEntry.state.collectAsState()

    val eventHandler = remember(coreStack, registerThen) { PhoneValidationEventHandler(tracker, coreStack, registerThen) }
    MainContent(navEntry) { eventHandler.handle(it) }

    val focusManager = LocalFocusManager.current
    val phoneNumber = navEntry.signUpData.phone
    val onPhoneNumberValidationError: VerificationCodeSubmitLambda =
        VerificationCodeSubmitLambda(
            tracker,
            focusManager,
            navEntry
        )
    val onSendNewCode: OnPhoneConfirmed = OnPhoneConfirmed(tracker, focusManager, navEntry)
    val onClose: OnCloseClicked = OnCloseClicked(tracker)
    // Both loading flags read the same state, so they are always equal.
    var bl = stateFlow.value is Resource.Loading
    val showLoading: Boolean = bl
    bl = stateFlow.value is Resource.Loading
    val isSendingOnTheAir: Boolean = bl
    var phoneValidationError = false
    val errorResource = stateFlow.value
    // Only a failure whose error list contains a PHONECODE field error marks the code as invalid;
    // other failures leave it false.
    if (errorResource != null) {
        val errorList = (errorResource as? Resource.Failure<*>)?.error as List<SignUpError>?
        val fieldError = if (errorList != null) {
            errorList.findFieldErrorIn(SignUpFormField.PHONECODE)
        } else {
            null
        }
        phoneValidationError = fieldError != null
    }
    showPhoneValidation(
        phoneNumber,
        onPhoneNumberValidationError,
        onSendNewCode, onClose,
        showLoading,
        isSendingOnTheAir, phoneValidationError
    )
}
