/*
 * Chooses, from an animated-content target state, between a LazyColumn whose items come from
 * LoadingListLazyLambda and a Box holding the caller's content. The constructor fixes every input,
 * so each invoke depends only on the Boolean target state.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape

class AnimatedContentBody(
    private val modifier: Modifier,
    private val spacing: Float,
    private val enabled: Boolean,
    private val stateKey: Int,
    private val offset: Float,
    private val shapeStyle: Shape,
    private val contentModifier: Modifier,
    private val content: @Composable BoxScope.() -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        targetState: Boolean,
    ) {
        // True shows the list: spacing becomes the dp gap between items, and enabled controls user
        // scrolling.
        if (targetState) {
            LazyColumn(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(spacing.dp),
                userScrollEnabled = enabled,
                content = remember(stateKey, offset, shapeStyle) {
                    LoadingListLazyLambda(stateKey, offset, shapeStyle)
                },
            )
        } else {
            // False shows the content in a Box laid out with contentModifier rather than modifier.
            Box(modifier = contentModifier) {
                content()
            }
        }
    }
}
