/*
 * Lays out the onboarding navigation controls and forwards slide rendering to SlideContent.
 * NavigationButtons stacks a full-width primary button over an optional outlined button, and
 * ScreenContent passes its arguments on unchanged.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meep.actions.OnboardingSlides.Slide
import app.ui.buttons.button
import app.ui.buttons.outlinedButton
import app.ui.layout.FixedSpacer

@Composable
fun NavigationButtons(
    modifier: Modifier,
    firstButtonAction: () -> Unit,
    textFirstButton: String,
    secondButtonText: String?,
    secondButtonAction: () -> Unit
) {
    // The caller's modifier sizes and places the column, while each button gets a fresh
    // fillMaxWidth so it spans the column's width.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        button(
            modifier = Modifier.fillMaxWidth(),
            text = textFirstButton,
            onClick = firstButtonAction
        )
        // The second button is only shown when it has a label
        if (secondButtonText != null) {
            // The 16.dp gap sits inside the check, so no empty space is left when the second
            // button is absent.
            FixedSpacer(height = 16.dp)
            outlinedButton(
                modifier = Modifier.fillMaxWidth(),
                text = secondButtonText,
                onClick = secondButtonAction
            )
        }
    }
}

/**
 * Does the same as FinishSlide: both only call SlideContent with the same three arguments.
 */
@Composable
fun ScreenContent(
    modifier: Modifier = Modifier,
    screen: Slide,
    textAlignment: TextAlign
) {
    SlideContent(modifier, screen, textAlignment)
}
