/*
 * Drives the journey survey's view model and its Compose form under Robolectric, with
 * OwnBackendTest's back end and one survey identifier per test. Each test first initialises
 * WorkManager, then asks Koin for a view model with that identifier. It waits on the main thread
 * until the survey is a SuccessState before touching it. The first and last tests compose
 * SurveyScreenContent around that view model and click through it. The middle test calls the
 * submit helpers directly and reads states and commands. An unrated submit ends in an ErrorState
 * that carries the back end's refusal.
 */
package survey

import android.app.Application
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.start.OwnBackendTest
import app.start.awaitOnMain
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppThemeContent
import org.koin.compose.KoinContext
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JourneySurveyViewModelTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theFormShowsItsRatingIconsAndNextOnceRated() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager is initialised explicitly before any view model is requested, so code that
        // reaches it finds it ready.
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
        val viewModel = GlobalContext.get().get<JourneySurveyViewModel> { parametersOf("V-2001") }
        // The lambda returns null until the state is a SuccessState, so awaitOnMain waits for the
        // load; the UI is composed only after that.
        awaitOnMain { viewModel.currentState as? JourneySurveyState.SuccessState }
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    // The state is passed through collectAsState so the form recomposes with the
                    // view model. The same view model instance also receives the form's actions.
                    SurveyScreenContent(false, context, {}, viewModel.state.collectAsState(), GlobalContext.get().get(), viewModel, null, "V-2001")
                }
            }
        }
        // The pager has its height: the icons show and a tap rates; "Next" waits for the rating.
        compose.onNodeWithText("Next").assertIsNotEnabled()
        compose.onNodeWithContentDescription("Great").assertIsDisplayed().performClick()
        // The click on "Great" is what enables "Next". Clicking "Next" moves the pager to the page
        // holding "Submit".
        compose.onNodeWithText("Next").assertIsEnabled().performClick()
        compose.onNodeWithText("Submit").assertIsDisplayed()
    }

    @Test
    fun aJourneyIsRatedAndNotSentWithoutARating() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
        val koin = GlobalContext.get()
        // The seed's survey of the bus ride on card 12345678, as its "Rate journey" opens it.
        val viewModel = koin.get<JourneySurveyViewModel> { parametersOf("V-2001") }
        val survey = awaitOnMain { viewModel.currentState as? JourneySurveyState.SuccessState }
        // The survey must have exactly one category; single() fails the test if it has none or
        // several.
        assertEquals("How was your journey?", survey.journeySurvey.categoryList.single().question)

        // Sent without a rating: the back end refuses it and the form shows its message (ErrorMessageMapper).
        SubmitReviewCoroutine(viewModel, survey, null, arrayListOf(), false)()
        val refused = viewModel.currentState as JourneySurveyState.ErrorState
        // getErrorMessage turns the error into the text the form shows.
        assertEquals("Rate the journey first", refused.error.getErrorMessage(context))

        // Rated "Great" with a comment: the survey is sent and the form moves on to its sent screen.
        viewModel.emitState(JourneySurveyState.SuccessState(survey.journeySurvey, mapOf(1 to 3)))
        SurveyTextUpdater(viewModel)("On time")
        // UNDISPATCHED starts collecting here, before async returns, so the command emitted by the
        // submit cannot go out before anyone listens.
        val sent = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { viewModel.command.first() }
        SurveySubmitAction(koin.get(), survey, viewModel, false, null)()
        // Waits on the main thread until the command has arrived, which lets main-thread work from
        // the submit run.
        awaitOnMain { sent.takeIf { it.isCompleted } }
        assertEquals(SurveyCommand.SendReviewSuccess, sent.await())
    }

    @Test
    fun aSurveyWhoseQuestionIsNotOnTheFormIsSentUnratedAndShowsTheRefusal() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
        // The seed's survey of card 11223344's bus ride: its question stands on page 2, which the form's pager doesn't show.
        val viewModel = GlobalContext.get().get<JourneySurveyViewModel> { parametersOf("V-2002") }
        awaitOnMain { viewModel.currentState as? JourneySurveyState.SuccessState }
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    SurveyScreenContent(false, context, {}, viewModel.state.collectAsState(), GlobalContext.get().get(), viewModel, null, "V-2002")
                }
            }
        }
        // With the question on a page the pager doesn't show, "Next" is already enabled without a
        // rating, so the form can be submitted unrated.
        compose.onNodeWithText("Next").assertIsEnabled().performClick()
        compose.onNodeWithText("Submit").performClick()
        // The back end refuses the unrated submission; this waits for the error state before
        // looking for the form's text.
        awaitOnMain { viewModel.currentState as? JourneySurveyState.ErrorState }
        compose.onNodeWithText("Rate the journey first").assertIsDisplayed()
    }
}
