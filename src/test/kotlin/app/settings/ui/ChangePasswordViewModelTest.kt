/*
 * Drives the change-password view model through the screen's actions. A first attempt with a wrong
 * current password must end in the current-password error state. A second attempt with the
 * account's password must emit Success, and the new password must then log in.
 */
package app.settings.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.login.LoginUseCase
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordViewModelTest {
    @Test
    fun aWrongCurrentPasswordIsNamedThenTheNewOneSignsIn() {
        val email = "password@example.org"
        runBlocking { signUpAndSignIn(email) }
        val koin = GlobalContext.get()
        val viewModel = koin.get<ChangePasswordViewModel>()
        // What the screen's button runs.
        val actions = ChangePasswordActions(viewModel)
        // The new password and its confirmation match, so the attempt is refused for its current
        // password.
        actions.onChangePassword("wrong99", "newpass7", "newpass7")
        awaitOnMain { viewModel.state.value as? PasswordFormState.ErrorCurrentPassword }
        val effects = mutableListOf<ChangePasswordViewModel.ChangePasswordEffect>()
        viewModel.viewModelScope.launch { viewModel.command.collect { effects += it } }
        // "secret1" is taken as the password the sign-up helper gave this account.
        actions.onChangePassword("secret1", "newpass7", "newpass7")
        assertEquals(ChangePasswordViewModel.ChangePasswordEffect.Success, awaitOnMain { effects.firstOrNull() })
        // last() takes the login flow's final emission, which must be Success for the new password
        // to count as working.
        assertTrue(runBlocking { koin.get<LoginUseCase>().login(email, "newpass7").toList().last() } is Resource.Success)
    }
}
