/*
 * Forwards one slide, its position and the caller's modifier to SlideContent without changing any
 * of them.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.actions.OnboardingSlides.Slide

@Composable
fun ItemWrapper(
    index: Int,
    item: Slide,
    modifier: Modifier,
) {
    SlideContent(
        item = item,
        index = index,
        modifier = modifier
    )
}
