package app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.meep.R
import app.meep.actions.OnboardingSlides.Slide
import app.ui.buttons.button

// Text of the last slide's button; has to be provided by the host screen
val missingTextFallback: ProvidableCompositionLocal<String> =
    staticCompositionLocalOf { error("No finish button text found") }

/**
 * Picks the label from state.canScrollForward: the complete_onboarding string when it holds, otherwise the text
 * provided through missingTextFallback.
 */
@Composable
fun FinishButton(
    modifier: Modifier,
    state: PagerState,
    onNextSlideClick: () -> Unit
) {
    // Reading missingTextFallback.current with no provider in scope throws, so any host that can
    // reach the false branch must provide it.
    val text = if (state.canScrollForward)
        stringResource(R.string.complete_onboarding)
    else
        missingTextFallback.current

    button(
        modifier = modifier.fillMaxWidth(),
        text = text,
        onClick = onNextSlideClick,
    )
}

@Composable
fun FinishSlide(
    modifier: Modifier = Modifier,
    screen: Slide,
    textAlignment: TextAlign
) {
    SlideContent(modifier, screen, textAlignment)
}
