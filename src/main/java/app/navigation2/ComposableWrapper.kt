/*
 * Captures one onboarding slide with its pager state, page selection action, back handler and
 * content and footer renderers. When invoked inside a composition, it renders them through
 * OnboardingScreen.SlideActions with the stored modifier.
 */
package app.navigation2

import androidx.compose.foundation.pager.PagerState
import app.meep.actions.OnboardingSlides
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableWrapper(
    private val modifier: Modifier,
    private val navController: PagerState,
    private val screenParams: OnboardingSlides.Slide,
    private val screenState: PageSelectAction,
    private val onBack: () -> Unit,
    private val content: (OnboardingSlides.Slide) -> Unit,
    private val footer: (OnboardingSlides.Slide) -> Unit,
    private val changedFlags: Int
) {
    /**
     * Because this is composable, invoke can only be called from other composable code.
     */
    @Composable
    operator fun invoke() {
        OnboardingScreen.SlideActions(
            modifier = modifier,
            navController = navController,
            screenParams = screenParams,
            screenState = screenState,
            onBack = onBack,
            content = content,
            footer = footer
        )
    }
}
