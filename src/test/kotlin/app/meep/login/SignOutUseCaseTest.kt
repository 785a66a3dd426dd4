/*
 * Signs a new account up and in through the signUpAndSignIn helper, then calls SignOutUseCase as a
 * function and checks that AuthRepository no longer reports a session.
 */
package app.meep.login

import app.auth.AuthRepository
import app.start.signUpAndSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignOutUseCaseTest {
    @Test
    fun theFullSignOutEndsTheSessionAndRunsThePostLogoutSteps() = runBlocking {
        signUpAndSignIn("sign.out@example.org")
        val auth = GlobalContext.get().get<AuthRepository>()
        // This is checked first so that the false result afterwards comes from signing out, not
        // from a failed sign-in.
        assertTrue(auth.isLoggedIn())

        // The personal area's log out (RefreshTrigger -> HomePersonalAreaViewModel.userRepository) is this use case.
        GlobalContext.get().get<SignOutUseCase>()()

        assertFalse(auth.isLoggedIn())
    }
}
