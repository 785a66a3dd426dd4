package app.navigation2

import J.Q_2
import androidx.compose.runtime.Composable

/**
 * The pager scope is ignored and only the page index reaches the content.
 */
class PagerItemContent(private val content: @Composable (Int) -> Unit) {
    @Composable
    operator fun invoke(scope: Q_2, page: Int) {
        content(page)
    }
}
