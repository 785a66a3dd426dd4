package app.ui.animation

import G.G_2
import u0.M0_2

class LoadingListLazyLambda(
    private val itemCount: Int,
    private val height: Float,
    private val shape: M0_2
) : Function1<G_2, Unit> {
    override fun invoke(p1: G_2) {
        // This emits itemCount placeholder surfaces that all share one height and shape. A count
        // of zero emits none.
        p1.g(itemCount) {
            LoadingSurface(height = height, shape = shape)
        }
    }
}
