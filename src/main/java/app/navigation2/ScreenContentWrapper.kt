/*
 * Holds one slide with its pager state, page selection action, back handler and content and footer
 * renderers. It renders them through OnboardingScreen.SlideActions, passing a null modifier.
 */
package app.navigation2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.meep.actions.OnboardingSlides

class ScreenContentWrapper(
    private val navController: PagerState,
    private val screenParams: OnboardingSlides.Slide,
    private val screenState: PageSelectAction,
    private val onBack: () -> Unit,
    private val content: (OnboardingSlides.Slide) -> Unit,
    private val footer: (OnboardingSlides.Slide) -> Unit
) {
    /**
     * Because this is composable, invoke can only be called from other composable code.
     */
    @Composable
    operator fun invoke() {
        OnboardingScreen.SlideActions(
            modifier = null,
            navController = navController,
            screenParams = screenParams,
            screenState = screenState,
            onBack = onBack,
            content = content,
            footer = footer
        )
    }
}
