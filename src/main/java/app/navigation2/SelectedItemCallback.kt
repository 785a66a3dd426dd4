/*
 * Wraps the current-slide report in a no-argument function that reads the pager's page at each
 * call.
 */
package app.navigation2

import androidx.compose.foundation.pager.PagerState
import app.meep.actions.OnboardingSlides.Slide

class SelectedItemCallback(
    private val callback: (Slide) -> Unit,
    private val items: List<Slide>,
    private val state: PagerState
) : () -> Unit {
    override fun invoke() {
        // Throws if currentPage is outside items.
        callback(items[state.currentPage])
    }
}
