package profilenav

import app.meep.login.SessionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Signs the user out (after a password change), then leaves the profile. Written from its callers
 * (ChangePasswordScreen, HandleStateSuspendLambda).
 */
class LogoutAndNavigateAction(
    private val signOut: SessionUseCase,
    private val scope: CoroutineScope,
    private val navigate: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            signOut()
            navigate()
        }
    }
}
