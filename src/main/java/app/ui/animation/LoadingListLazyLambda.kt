/*
 * Fills a lazy list with itemCount full-width LoadingSurface items of the given height and shape;
 * a count of zero adds nothing.
 */
package app.ui.animation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Shape

class LoadingListLazyLambda(
    private val itemCount: Int,
    private val height: Float,
    private val shape: Shape
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(itemCount) {
            LoadingSurface(height = height, shape = shape)
        }
    }
}
