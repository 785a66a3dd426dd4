/*
 * Holds the repositories and shared state for the forgot-password request classes. Each request
 * writes its progress into one MutableStateFlow, and forgotPasswordData carries results from one
 * step to the next.
 */
package app.forgotpassword

import androidx.lifecycle.ViewModel
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.ForgotPasswordData
import app.meep.login.AuthApiHolder
import app.meep.login.SignUpRequestDependencies
import app.meep.login.TokenApiHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ForgotPasswordViewModel(authRepository: SignUpRequestDependencies, forgotPasswordRepository: AuthApiHolder, notificationRepository: TokenApiHolder) : ViewModel() {
    val authRepository = authRepository
    val forgotPasswordRepository = forgotPasswordRepository
    val notificationRepository = notificationRepository

    /**
     * With no replay or buffer, emit suspends until current subscribers take the event, and the
     * event is dropped when there are none.
     */
    val eventChannel = MutableSharedFlow<ForgotPasswordEvent>()
    var forgotPasswordData = ForgotPasswordData()

    val channelState = MutableStateFlow<Resource<List<SignUpError>, ForgotPasswordData>?>(null)
    /**
     * Same instance as channelState, not a read-only view; the same holds for resetFlow and
     * emailFlow.
     */
    val channelFlow = channelState
    val resetState = MutableStateFlow<Resource<List<SignUpError>, String>?>(null)
    val resetFlow = resetState
    val emailState = MutableStateFlow<Resource<List<SignUpError>, Unit>?>(null)
    val emailFlow = emailState
}
