/*
 * Checks account deletion end to end on Robolectric. It registers and signs in an address, then
 * runs the delete view model's use case on it. A later login on that address must end in failure.
 */
package account

import app.meep.domain.common.state.Resource
import app.meep.login.LoginUseCase
import app.start.signUpAndSignIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteAccountViewModelTest {
    @Test
    fun aDeletedAccountCanNoLongerSignIn() = runBlocking {
        val email = "delete@example.org"
        signUpAndSignIn(email)
        val koin = GlobalContext.get()
        // What the screen's confirm button runs: the view model's use case with the account's email.
        assertEquals(Resource.Success(Unit), koin.get<DeleteAccountViewModel>().useCase(email))
        // Only the login flow's last emission is checked, so any earlier values do not affect the
        // result.
        assertTrue(koin.get<LoginUseCase>().login(email, "secret1").toList().last() is Resource.Failure)
    }
}
