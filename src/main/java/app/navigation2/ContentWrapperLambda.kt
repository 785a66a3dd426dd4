/*
 * Bundles content and footer composables that run in a column scope with a pager state and
 * visibility flag. When invoked from composition, it renders them through
 * OnboardingScreen.PagerWithIndicator.
 */
package app.navigation2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class ContentWrapperLambda(
    private val content: @Composable (ColumnScope.() -> Unit),
    private val footer: @Composable (ColumnScope.() -> Unit),
    private val navController: PagerState,
    private val isVisible: Boolean
) {
    @Composable
    operator fun invoke() {
        OnboardingScreen.PagerWithIndicator(
            content = content,
            footer = footer,
            navController = navController,
            isVisible = isVisible
        )
    }
}
