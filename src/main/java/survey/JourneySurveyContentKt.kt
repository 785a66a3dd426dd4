/*
 * Draws the screen shown after a survey is sent: an illustration, a thank-you heading and message,
 * and buttons at the bottom. Screen time is tracked under the survey-submitted event, and the
 * system back press goes to surveyInput. When isFromDeepLink is true only a close button is shown.
 * Otherwise a back-to-the-map button calls onClosed and an outlined give-feedback button calls
 * onSubmitted.
 */
package survey

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.illustration.Illustrations
import app.theme.AppTheme
import app.tracking.events.SurveySubmittedEvent
import app.ui.buttons.button
import app.ui.buttons.outlinedButton
import app.ui.layout.FixedSpacer
import app.ui.OverlineText
import app.ui.StringText
import navgraph.ConfirmNavigationCallback
import screentime.TrackScreenTime

@Composable
fun content(
    isFromDeepLink: Boolean,
    onClosed: () -> Unit,
    onSubmitted: () -> Unit,
    surveyInput: ConfirmNavigationCallback,
) {
    TrackScreenTime(SurveySubmittedEvent.SURVEY_SUBMITTED)
    // Back presses go to the supplied callback rather than the default pop, so the host decides
    // where back leads from this screen.
    BackHandler(onBack = surveyInput)
    val colors = AppTheme.LocalAppColors.current.materialColors
    val spacing = AppTheme.LocalAppSpacing.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.surface)
            .padding(spacing.s),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight(1f) makes this inner column take all height left over in the outer column,
        // which pushes the buttons below it to the bottom edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = Illustrations.illustration19.painter(),
                contentDescription = "",
                modifier = Modifier.height(200.dp)
            )
            FixedSpacer(height = spacing.s)
            OverlineText(stringResource(R.string.thanks_for_your_feedback))
            FixedSpacer(height = spacing.s)
            StringText(
                text = stringResource(R.string.your_feedback_will_help_us_improve),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
        // Both branches give the primary button onClosed; only its label differs, and the
        // deep-link case has no second button.
        if (isFromDeepLink) {
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.close),
                onClick = onClosed
            )
        } else {
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.back_to_the_map),
                onClick = onClosed
            )
            FixedSpacer(height = spacing.s)
            // In the navigation graph, onSubmitted ends the ride-event session before invoking the
            // trip flow-up reference, so this button is not a plain close.
            outlinedButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.give_feedback),
                onClick = onSubmitted
            )
        }
        // This spacer adds a gap under the last button on top of the outer padding.
        FixedSpacer(height = spacing.s)
    }
}
