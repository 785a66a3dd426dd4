package app.ui.animation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shape.ContentShape

/**
 * Holds the arguments for one LoadingList call so it can be passed around and invoked later as a
 * composable.
 */
class AnimatedSectionLambda(
    private val modifier: Modifier,
    private val headerModifier: Modifier,
    private val footerModifier: Modifier,
    private val expanded: Boolean,
    private val selected: Boolean,
    private val index: Int,
    private val startPadding: Float,
    private val endPadding: Float,
    private val colors: ContentShape,
    private val content: @Composable BoxScope.() -> Unit,
) {
    /**
     * Passes every constructor value straight to LoadingList with the same names, so the call is
     * fixed when the object is built and invoking it twice composes the same list.
     */
    @Composable
    operator fun invoke() {
        LoadingList(
            modifier = modifier,
            headerModifier = headerModifier,
            footerModifier = footerModifier,
            expanded = expanded,
            selected = selected,
            index = index,
            startPadding = startPadding,
            endPadding = endPadding,
            colors = colors,
            content = content,
        )
    }
}
