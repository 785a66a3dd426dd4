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
     * Passes the constructor values to LoadingList (expanded as its loading flag, footerModifier as
     * the content's modifier; headerModifier has no parameter there and is not passed), so the call
     * is fixed when the object is built and invoking it twice composes the same list.
     */
    @Composable
    operator fun invoke() {
        LoadingList(
            modifier = modifier,
            contentModifier = footerModifier,
            isLoading = expanded,
            scrollable = selected,
            placeholderCount = index,
            spacing = startPadding,
            placeholderHeight = endPadding,
            placeholderShape = colors,
            content = content,
        )
    }
}
