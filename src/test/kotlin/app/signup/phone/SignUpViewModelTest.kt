package app.signup.phone

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpFormField
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserInfoField
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.tracking.events.Tracker
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ui.formfields.InputFieldState

/** The phone sign-up through its view model: the user information (once with a wrong field), the phone, its SMS code, signed in. */
@RunWith(RobolectricTestRunner::class)
class SignUpViewModelTest : OwnBackendTest() {

    @Suppress("UNCHECKED_CAST")
    private fun SignUpViewModel.type(field: UserInfoField, text: String) {
        (signUpForm.fieldStates.getValue(field) as InputFieldState<String>).value.value = text
    }

    @Test
    fun aNewUserSignsUpWithThePhoneCodeAndIsSignedIn() {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val koin = GlobalContext.get()
        val viewModel = koin.get<SignUpViewModel> {
            parametersOf(emptySet<IdentityCardType>(), false, UserInfoField.defaultFields(), null)
        }
        val events = mutableListOf<SignUpEvent>()
        viewModel.viewModelScope.launch { viewModel.command.collect { events += it } }
        SignUpStateCollector(viewModel).collect(viewModel.viewModelScope)
        viewModel.type(UserInfoField.Name, "Ana")
        viewModel.type(UserInfoField.Surname, "Ruiz")
        viewModel.type(UserInfoField.Email, "ana.signup")
        viewModel.type(UserInfoField.Password, "secret1")
        viewModel.signUpForm.isTermsAccepted.value = true
        val submit = SignUpSubmitAction(koin.get<Tracker>(), viewModel)

        // A wrong email: the back end's field error, under the email field.
        submit(viewModel.signUpForm)
        assertEquals(SignUpEvent.SignUpFailed, awaitOnMain { events.lastOrNull() })
        val failure = viewModel.state.value as Resource.Failure<List<SignUpError>>
        assertEquals(SignUpError.FieldError("Invalid email", SignUpFormField.EMAIL), failure.error.single())
        assertEquals("Invalid email", awaitOnMain { viewModel.signUpForm.fieldStates.getValue(UserInfoField.Email)!!.externalErrors.value["ana.signup"] })

        viewModel.type(UserInfoField.Email, "ana.signup@example.org")
        submit(viewModel.signUpForm)
        assertEquals(SignUpEvent.SignUpSucceeded, awaitOnMain { events.lastOrNull()?.takeIf { it != SignUpEvent.SignUpFailed } })

        // The phone step: the back end texts a code; the code step takes it and signs the new user in.
        viewModel.submitPhone(Phone("34", "600111222"))
        assertEquals(SignUpEvent.VerifyPhone, awaitOnMain { events.lastOrNull()?.takeIf { it == SignUpEvent.VerifyPhone } })
        val code = backend.served.last { "SMS to 600111222" in it }.substringAfterLast("code ").trim(' ', ')')
        runBlocking { VerifyPhoneCodeAction(viewModel, code)() }
        assertEquals(SignUpEvent.LoginSucceeded, awaitOnMain { events.lastOrNull()?.takeIf { it == SignUpEvent.LoginSucceeded } })
        assertTrue(backend.served.any { it.startsWith("POST /auth/api/v1/signup/activate") && it.contains("-> 200") })
    }
}
