/*
 * Runs the phone change end to end against the test back end, after a fresh sign-up. The first
 * test drives the request view model and collects its command flow to get the token. It then takes
 * the code from the back end's served log, confirms it through the validation view model's data
 * source and reads the profile again. The second test drives the composed screen and uses
 * StateRestorationTester to check that saved state brings back the validation step.
 */
package changephone

import app.start.OwnBackendTest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import app.meep.changephone.ChangePhoneEvent
import app.meep.changephone.ChangePhoneViewModel
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import user.UserService

@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    private fun shows(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aNewPhoneIsConfirmedByTheCodeSentToIt() {
        runBlocking { signUpAndSignIn("phone@example.org") }
        val koin = GlobalContext.get()
        // The request step (the profile's phone validation on), then the validation step with the code sent.
        val request = koin.get<ChangePhoneViewModel> { parametersOf(true) }
        val events = mutableListOf<ChangePhoneEvent>()
        // Collection starts before submitPhone, so the event that the submit emits lands in
        // events.
        request.viewModelScope.launch { request.command.collect { events += it } }
        val phone = Phone("34", "600222333")
        request.submitPhone(phone)
        val sent = awaitOnMain { events.firstOrNull() } as ChangePhoneEvent.NewPhoneRequestSubmitted
        // Takes the last served message that contains " code ", keeps what follows its last "code
        // ", and trims spaces and closing parentheses: "... code 4821)" gives "4821".
        val code = backend.served.last { " code " in it }.substringAfterLast("code ").trim(' ', ')')
        val validation = koin.get<app.phonevalidation.ChangePhoneViewModel> { parametersOf(ChangePhoneData(phone, sent.changePhoneToken)) }
        // Calls login directly on the use case's data source, with the code and the token from the
        // submitted event, instead of going through the screen.
        assertEquals(Resource.Success(Unit), runBlocking { validation.changePhoneUseCase.dataSource.login(code, sent.changePhoneToken.token) })
        // Reads the profile as the back end now returns it.
        val profile = runBlocking { koin.get<UserService>().getProfile() } as Resource.Success
        assertEquals("600222333", profile.data.phone?.phoneNumber)
    }

    @Test
    fun theValidationStepIsShownAgainAfterTheScreenIsRecreated() {
        runBlocking { signUpAndSignIn("rotate@example.org") }
        val restoration = StateRestorationTester(compose)
        restoration.setContent { KoinContext(GlobalContext.get()) { AppThemeContent { ChangePhoneScreen {} } } }
        compose.onNode(hasSetTextAction()).performTextInput("600222333")
        compose.onNodeWithText("Send").performClick()
        shows("Continuation button")
        // A rotation or process recreation: the nested back stack comes back on the validation step.
        restoration.emulateSavedInstanceStateRestore()
        shows("Continuation button")
    }
}
