package authentication

import app.auth.ui.AuthenticationEvent
import app.meep.login.SessionRepositoryBinding
import viewmodel.BaseViewModel

/**
 * The signed-in session seen by the payment and top-up web views: its access token, or null signed out; the pages'
 * events (AuthenticationEvent) come as its commands.
 */
class AuthenticationViewModel(private val session: SessionRepositoryBinding) :
    BaseViewModel<Unit, AuthenticationEvent>(Unit) {
    val token: String?
        get() = session.sessionRepository.getToken()?.token

    fun getAuthToken(): String? = token
}
