package app.signup.phone

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserInfoField
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.theme.AppThemeContent
import app.tracking.events.Tracker
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/**
 * Sign-up's user information screen (SignUpNavGraph's first step): the fields typed, a wrong email refused by the back end
 * (its message shown under the field), then right, and on to the phone step.
 */
@RunWith(RobolectricTestRunner::class)
class UserInformationScreenTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theFormIsSentAndAWrongEmailIsNamedUnderItsField() {
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val viewModel = GlobalContext.get().get<SignUpViewModel> {
            parametersOf(emptySet<IdentityCardType>(), false, UserInfoField.defaultFields(), null)
        }
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    val nav = rememberNavController()
                    // The user information and phone steps as SignUpNavGraph registers them.
                    NavHost(nav, SignUpDestination.UserInformation.route) {
                        composable(SignUpDestination.UserInformation.route) { LoginScreenContent(false, viewModel, null, nav, nav, GlobalContext.get().get<Tracker>(), mutableStateOf(RegisterDialogState.NoneState)) }
                        composable(SignUpDestination.RequestPhone.route) { PaymentMethodRouteContent(viewModel, nav, GlobalContext.get().get(), mutableStateOf(RegisterDialogState.NoneState), nav) {}(this, it) }
                    }
                }
            }
        }
        // The fields by the test tags the screen gives them; the password field is the last one.
        compose.onNode(hasSetTextAction() and hasTestTag("nameInput"), useUnmergedTree = true).performTextInput("Eva")
        compose.onNode(hasSetTextAction() and hasTestTag("surNameInput"), useUnmergedTree = true).performTextInput("Lopez")
        val email = compose.onNode(hasSetTextAction() and hasTestTag("userNameInput"), useUnmergedTree = true)
        email.performTextInput("eva.form")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("secret1")
        compose.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)  // the consent box (below the fold: no touch)
        compose.onNodeWithText("Sign up button").performSemanticsAction(SemanticsActions.OnClick)
        // The back end's message for the field, shown under it (the field was focused, and the focus has left it).
        assertEquals("Invalid email", awaitOnMain { viewModel.signUpForm.fieldStates.getValue(UserInfoField.Email)!!.externalErrors.value["eva.form"] })
        compose.waitForIdle()
        compose.onNodeWithText("Invalid email", useUnmergedTree = true).assertExists()
        email.performTextInput("@example.org")
        compose.onNodeWithText("Sign up button").performSemanticsAction(SemanticsActions.OnClick)
        awaitOnMain { compose.onAllNodes(hasText("Send")).fetchSemanticsNodes().singleOrNull() }
    }
}
