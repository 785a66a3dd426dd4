package authentication

import androidx.lifecycle.ViewModel
import app.meep.login.SessionRepositoryBinding

/**
 * The signed-in session seen by the payment web view: its access token, or null signed out.
 */
class AuthenticationViewModel(private val session: SessionRepositoryBinding) : ViewModel() {
    val token: String?
        get() = session.sessionRepository.getToken()?.token
}
