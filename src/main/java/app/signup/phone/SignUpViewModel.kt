/*
 * Holds the state of the phone sign-up flow: the accumulated SignUpData, the form state built from
 * the login info and requested fields, and a shared flow of session states exposed as LiveData.
 * The action classes in this package read and replace signUpData and write to _state and
 * emitCommand. The steps therefore depend on order: submitPhone stores the phone token that code
 * verification needs, and login reads the username and password kept here.
 */
package app.signup.phone

import androidx.lifecycle.asLiveData
import app.data.SharedPreferenceRepository
import app.data.WalletRepository
import app.meep.zonecard2.ZonePaymentMethodFinder
import app.meep.login.LoginUseCase
import app.login.PhoneSignUpVerifyCodeUseCase
import app.login.SignUpPhoneUseCase
import app.login.SignUpUseCase
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.meep.domain.models.auth.SignUpData
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpResumeData
import app.meep.domain.models.auth.SignUpUserData
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserInfoField
import app.meep.domain.models.user.UserLoginInfo
import app.meep.domain.models.user.hasPhoneValidation
import app.session.SessionState
import viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SignUpViewModel(
    identityCardTypes: Set<IdentityCardType>,
    val hasResumeSession: Boolean,
    private val userInfoFields: Set<UserInfoField>,
    private val loginInfo: UserLoginInfo?,
    internal val signUpUseCase: SignUpUseCase,
    private val phoneUseCase: SignUpPhoneUseCase,
    internal val verifyCodeUseCase: PhoneSignUpVerifyCodeUseCase,
    internal val loginUseCase: LoginUseCase,
    private val userRepository: WalletRepository,
    internal val preferences: SharedPreferenceRepository,
    // FetchAlsaPlusTokenCoroutine's lookup of the zone's loyalty card method (the partner account's link)
    internal val zonePaymentMethodFinder: ZonePaymentMethodFinder,
) : BaseViewModel<Resource<List<SignUpError>, Unit>?, SignUpEvent>(null) {

    internal var dispatcher: Job? = null
    /**
     * No replay, so stateLiveData only receives states emitted while it is being observed.
     */
    internal val resourceFlow = MutableSharedFlow<SessionState>()
    val stateLiveData = resourceFlow.asLiveData()
    /**
     * Seeded with the username and password from loginInfo when it is present, otherwise a default
     * SignUpData; each step swaps in a copy instead of changing fields.
     */
    internal var signUpData =
        loginInfo?.let {
            SignUpData(
                SignUpUserData(
                    userName = it.userName,
                    password = it.password
                )
            )
        } ?: SignUpData()

    val signUpForm: UserInfoFormState =
        UserInfoFormState(loginInfo, userInfoFields, identityCardTypes)

    /** The form as the user information screen names it. */
    val userInformationState: UserInfoFormState get() = signUpForm

    /**
     * Resume data is sent only when a session is being resumed and loginInfo exists; for example,
     * hasResumeSession true with a null loginInfo sends null.
     */
    fun submitPhone(phone: Phone) {
        signUpData = signUpData.copy(phone = phone, step = SignUpData.SignUpStep.AddPhone)

        val resumeData = if (hasResumeSession && loginInfo != null) {
            SignUpResumeData(loginInfo.userName, phone)
        } else {
            null
        }

        phoneUseCase.invoke(signUpData, resumeData).onEach {
            // Success is reduced to Unit, so the phone token itself is never placed in the UI
            // state.
            _state.value = when (it) {
                is Resource.Failure -> Resource.Failure(it.error)
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> Resource.Success(Unit)
            }
            when (it) {
                is Resource.Success -> {
                    // VerifyPhoneCodeAction reads this token later and does nothing if it is null.
                    signUpData = signUpData.copy(phoneToken = it.data)

                    // With phone validation required the UI is sent to verification; otherwise
                    // login starts at once in a NonCancellable coroutine, which is detached from
                    // the scope's job so cancelling the scope does not stop it.
                    if (userInfoFields.hasPhoneValidation) {
                        emitCommand(SignUpEvent.VerifyPhone)
                    } else {
                        ioCoroutineScope.launch(NonCancellable) { LoginAfterSignUpAction(this@SignUpViewModel).invoke() }
                    }
                }
                is Resource.Failure -> {
                    emitCommand(
                        SignUpEvent.SignUpFailed
                    )
                }
                is Resource.Loading -> {
                }
            }
        }.launchIn(ioCoroutineScope)
    }

}
