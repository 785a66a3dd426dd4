/*
 * Renders the slide at itemIndex through SlideContent, passing the separate index along as its
 * position.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import app.meep.actions.OnboardingSlides.Slide

@Composable
fun LazyItemContent(
    index: Int,
    items: List<Slide>,
    itemIndex: Int
) {
    // Throws if itemIndex is outside items.
    val item = items[itemIndex]
    SlideContent(
        item = item,
        index = index
    )
}
