/*
 * Runs the phone sign-up against the test back end of OwnBackendTest, partly by calling the
 * SignUpViewModel and its action classes and partly through the Compose screens. Each view-model
 * test builds a fresh view model with newSignUp, fills in the user information, and waits on the
 * command events it records. The SMS code is read from the back end's served-request log. Tests
 * that sign a user in end with awaitQuietBackend, so the post-login requests finish within the
 * test. The last two tests host the identity screen and the completed screen alone and count their
 * callbacks.
 */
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
import org.junit.Rule
import org.junit.Test
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.theme.AppThemeContent
import org.koin.compose.KoinContext
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ui.formfields.InputFieldState

/**
 * The phone sign-up: the user information (once with a wrong field), the phone, its SMS code, signed in; through the view
 * model, then the phone and code steps through their screens.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()


    /**
     * This sets a field's text directly in its form state, bypassing the UI. getValue throws if
     * the form has no such field, and the cast assumes a text field.
     */
    @Suppress("UNCHECKED_CAST")
    private fun SignUpViewModel.type(field: UserInfoField, text: String) {
        (signUpForm.fieldStates.getValue(field) as InputFieldState<String>).value.value = text
    }

    private fun newSignUp(): Pair<SignUpViewModel, MutableList<SignUpEvent>> {
        // WorkManager is initialised through androidx.startup before the view model is fetched
        // from Koin.
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        // The parameters go in the order the view model's definition takes them: no identity card
        // types, false, the default fields and null.
        val viewModel = GlobalContext.get().get<SignUpViewModel> {
            parametersOf(emptySet<IdentityCardType>(), false, UserInfoField.defaultFields(), null)
        }
        val events = mutableListOf<SignUpEvent>()
        // Collection starts before any action, so every command event the test awaits lands in the
        // list that is returned.
        viewModel.viewModelScope.launch { viewModel.command.collect { events += it } }
        return viewModel to events
    }

    /**
     * Fills name, surname, email and password, accepts the terms, then submits the form as the
     * screen's button would.
     */
    private fun SignUpViewModel.userInformation(email: String) {
        type(UserInfoField.Name, "Ana")
        type(UserInfoField.Surname, "Ruiz")
        type(UserInfoField.Email, email)
        type(UserInfoField.Password, "secret1")
        signUpForm.isTermsAccepted.value = true
        SignUpSubmitAction(GlobalContext.get().get<Tracker>(), this)(signUpForm)
    }

    /** The sign-in's loads after LoginSucceeded (app.usecase.reserve.PostLoginHolder) end before the test does: 2 s without a request. */
    private fun awaitQuietBackend() {
        // seen starts at -1, below any log size, so the first poll always records a start time.
        var seen = -1
        var since = 0L
        awaitOnMain {
            // Each change in the served count restarts the clock, and the wait ends only after
            // 2000 ms with none. For example, requests at 0 s and 1.5 s end the wait after 3.5 s.
            if (backend.served.size != seen) { seen = backend.served.size; since = System.currentTimeMillis() }
            (System.currentTimeMillis() - since > 2000).takeIf { it }
        }
    }

    @Test
    fun aNewUserSignsUpWithThePhoneCodeAndIsSignedIn() {
        val (viewModel, events) = newSignUp()
        // This feeds the view model's state, which is read as a Failure after the refused attempt.
        SignUpStateCollector(viewModel).collect(viewModel.viewModelScope)
        // A wrong email: the back end's field error, under the email field.
        viewModel.userInformation("ana.signup")
        assertEquals(SignUpEvent.SignUpFailed, awaitOnMain { events.lastOrNull() })
        val failure = viewModel.state.value as Resource.Failure<List<SignUpError>>
        assertEquals(SignUpError.FieldError("Invalid email", SignUpFormField.EMAIL), failure.error.single())
        // The external errors are keyed by the text the field held, so the message is looked up
        // under "ana.signup".
        assertEquals("Invalid email", awaitOnMain { viewModel.signUpForm.fieldStates.getValue(UserInfoField.Email)!!.externalErrors.value["ana.signup"] })

        viewModel.userInformation("ana.signup@example.org")
        // The last event stays SignUpFailed until the second attempt's event arrives, so that
        // event is skipped.
        assertEquals(SignUpEvent.SignUpSucceeded, awaitOnMain { events.lastOrNull()?.takeIf { it != SignUpEvent.SignUpFailed } })

        // The phone step: the back end texts a code; the code step takes it and signs the new user in.
        viewModel.submitPhone(Phone("34", "600111222"))
        assertEquals(SignUpEvent.VerifyPhone, awaitOnMain { events.lastOrNull()?.takeIf { it == SignUpEvent.VerifyPhone } })
        // The code is the text after the last "code " in the newest log line for this phone, with
        // spaces and ')' trimmed. For example, "… code 123456)" gives "123456".
        val code = backend.served.last { "SMS to 600111222" in it }.substringAfterLast("code ").trim(' ', ')')
        runBlocking { VerifyPhoneCodeAction(viewModel, code)() }
        assertEquals(SignUpEvent.LoginSucceeded, awaitOnMain { events.lastOrNull()?.takeIf { it == SignUpEvent.LoginSucceeded } })
        // The account's activation request must have been served with a 200.
        assertTrue(backend.served.any { it.startsWith("POST /auth/api/v1/signup/activate") && it.contains("-> 200") })
        awaitQuietBackend()
    }

    @Test
    fun thePhoneAndItsCodeThroughTheirScreens() {
        val (viewModel, events) = newSignUp()
        viewModel.userInformation("eva.signup@example.org")
        awaitOnMain { events.lastOrNull()?.takeIf { it == SignUpEvent.SignUpSucceeded } }
        // The steps as the sign-up's nested NavHost switches them (its graph stays listed: README): by the screens' events.
        val step = mutableStateOf("phone")
        // SignUpScreen's first callback counts the finishes, and exactly one is awaited.
        var finished = 0
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    if (step.value == "phone") PhoneScreen(viewModel, {}, { step.value = "code" }, {}, {}) else SignUpScreen(viewModel, { finished++ }, {}, {})
                }
            }
        }
        // The first editable node is the phone number field.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("600333444")
        compose.onNodeWithText("Send").performClick()
        awaitOnMain { (step.value == "code").takeIf { it } }
        compose.onNodeWithText("Sms notification", substring = true).assertExists()
        val code = backend.served.last { "SMS to 600333444" in it }.substringAfterLast("code ").trim(' ', ')')
        // The i-th editable node takes the code's i-th digit, so the code screen's digit fields
        // must be its only editable nodes, in order.
        code.forEachIndexed { i, digit -> compose.onAllNodes(hasSetTextAction())[i].performTextInput("$digit") }  // a field a digit
        compose.onNodeWithText("Continuation button").performClick()
        awaitOnMain { (finished == 1).takeIf { it } }
        awaitQuietBackend()
    }

    @Test
    fun aPartnerAccountsLoyaltyCardIsRegisteredOnceItsNewUserIsSignedIn() {
        val (viewModel, events) = newSignUp()
        // This records each session outcome the view model emits after the code's login.
        val outcomes = mutableListOf<app.session.SessionState>()
        viewModel.viewModelScope.launch { viewModel.resourceFlow.collect { outcomes += it } }
        viewModel.userInformation("lia.partner@example.org")
        awaitOnMain { events.lastOrNull()?.takeIf { it == SignUpEvent.SignUpSucceeded } }
        // A partner account's sign-up, with its identity document: after the code's login its loyalty card is registered.
        viewModel.signUpData = viewModel.signUpData.copy(
            signUpUserData = viewModel.signUpData.signUpUserData.copy(alsaPlusAccount = true, identityDocument = "Y7654321X"))
        // The partner flag and document set above travel with the sign-up data into this phone
        // step.
        viewModel.submitPhone(Phone("34", "600555666"))
        awaitOnMain { events.lastOrNull()?.takeIf { it == SignUpEvent.VerifyPhone } }
        val code = backend.served.last { "SMS to 600555666" in it }.substringAfterLast("code ").trim(' ', ')')
        runBlocking { VerifyPhoneCodeAction(viewModel, code)() }
        assertEquals(app.session.SessionState.SUCCESS, awaitOnMain { outcomes.firstOrNull() })
        // The loyalty card registration request must have been served with a 200.
        assertTrue(backend.served.any { "updateInternal/zpm-madrid-loyalty-card" in it && it.contains("-> 200") })
        awaitQuietBackend()
    }

    @Test
    fun aLoyaltyAccountSignsInByItsDocumentAndItsDetailsGoOnToTheAccountsCreation() {
        // IdentityScreen's third callback hands over the login info that goes on to account
        // creation, and this list records it.
        val created = mutableListOf<app.meep.domain.models.user.UserLoginInfo>()
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    val nav = androidx.navigation.compose.rememberNavController()
                    val context = androidx.compose.ui.platform.LocalContext.current
                    val koin = GlobalContext.get()
                    val backUp = app.nav.screens.BackUpReference(app.bottomnav.BottomNavCommandHandler(nav,
                        app.bottomnav.IntentNavigation(koin.get(), context, koin.get()), koin.get()))
                    IdentityScreen(backUp, {}, { created += it }, {})
                }
            }
        }
        val fields = compose.onAllNodes(hasSetTextAction())
        // The first field takes the document and the second the password.
        fields[0].performTextInput("12345678Z")
        fields[1].performTextInput("Loyal")
        compose.onNodeWithText("Send").performClick()
        // This waits until the third-party login request has been answered with 400 before the
        // error text is checked.
        awaitOnMain { backend.served.lastOrNull { "3plogin" in it }?.takeIf { "-> 400" in it } }
        compose.onNodeWithText("Wrong document or password").assertExists()
        // performTextInput inserts at the cursor, so the password becomes "Loyal2026".
        fields[1].performTextInput("2026")
        compose.onNodeWithText("Send").performClick()
        assertEquals("lucia.loyal@example.org", awaitOnMain { created.firstOrNull() }!!.email)
    }

    @Test
    fun theFinishedStepShowsTheCompletedScreenWhoseButtonLeavesTheSignUp() {
        var left = 0
        // The sign-up's last destination (SignUpNavGraph's SheetCallback.show) over a partner register's outcome.
        compose.setContent { KoinContext(GlobalContext.get()) { AppThemeContent { PaymentMethodScreen(app.session.SessionState.SUCCESS, { left++ }, {}) } } }
        // This is the completed screen on its own, with a counter for its leave callback.
        compose.onAllNodesWithText("Payment Method").assertCountEquals(3)  // headline, SUCCESS's subtitle, the button (placeholder texts)
        // The third match is the button, and one click must call the leave callback once.
        compose.onAllNodesWithText("Payment Method")[2].performClick()
        assertEquals(1, left)
    }
}
