/*
 * Signs up, saves profile fields through ProfileViewModel.saveProfileInfo, and waits for the view
 * model's state to show them. The save's result is checked before the state. The wait filters for
 * the saved name, so an earlier Success that still holds the old profile is skipped.
 */
package errors

import app.meep.domain.common.state.Resource
import app.meep.domain.models.user.UserGender
import app.start.signUpAndSignIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @Test
    fun anEditedProfileIsSavedAndShown() = runBlocking {
        signUpAndSignIn("profile@example.org")
        val viewModel = GlobalContext.get().get<ProfileViewModel>()
        // What the profile's save button runs (SaveProfileInfoAction), then the profile as fetched again.
        val saved = viewModel.saveProfileInfo("Ana", "Ruiz", LocalDate.of(1990, 5, 1), UserGender.FEMALE, null, null)
        assertEquals(Resource.Success(Unit), saved)
        // withTimeout throws after 10 seconds if no matching state arrives.
        val shown = withTimeout(10_000) {
            viewModel.state.first { it is ProfileUiState.Success && it.profileInfo.name == "Ana" }
        } as ProfileUiState.Success
        assertEquals("Ruiz", shown.profileInfo.surname)
    }
}
