/*
 * Adapts a composable that takes a page index to the pager item shape by passing it only the page
 * number.
 */
package app.navigation2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

class PagerItemContent(private val content: @Composable (Int) -> Unit) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        content(page)
    }
}
