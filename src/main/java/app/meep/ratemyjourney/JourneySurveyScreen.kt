package app.meep.ratemyjourney

import androidx.compose.runtime.Composable
import app.theme.AppThemeContent
import survey.CommentBox

/**
 * The journey survey as the activity shows it (written from its caller, JourneySurveyActivity):
 * the survey's form and its "sent" page (survey.CommentBox), in the app's theme. With singleButton the sent page offers
 * only "Close". The sent page's close goes to onSubmitSuccess, its "Give feedback" (and the form's
 * own close) to onRateAppSuccess, back from the sent page to onDismiss. fromFinishedVtc is read by the activity's rate action.
 */
@Composable
fun JourneySurveyScreen(
    valorationToken: String,
    fromFinishedVtc: Boolean,
    singleButton: Boolean,
    onDismiss: () -> Unit,
    onSubmitSuccess: () -> Unit,
    onRateAppSuccess: () -> Unit,
) {
    AppThemeContent {
        CommentBox(valorationToken, null, singleButton, onSubmitSuccess, onRateAppSuccess, onDismiss)
    }
}
