package app.common.profile.view

import androidx.lifecycle.ViewModel
import app.meep.login.SessionUseCase
import user.UserService

/**
 * The profile web page's session: its "log out" signs the user out; closed, the profile is read again from the back end
 * (the page may have changed it). Written from its callers (ProfileWebViewActivity, LogoutRunnable).
 */
class LogoutRepository(
    private val signOut: SessionUseCase,
    private val userService: UserService,
) : ViewModel() {
    suspend fun logout() = signOut()

    suspend fun onProfileClosed() {
        userService.getProfile()
    }
}
