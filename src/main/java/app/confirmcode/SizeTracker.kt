package app.confirmcode

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class SizeTracker(
    private val sizeState: MutableState<t0.j_2>
) : Function1<K0.x_2, Unit> {

    /**
     * The measured size of the laid-out node is stored, so anything reading sizeState recomposes
     * when that size changes.
     */
    override fun invoke(coordinates: K0.x_2) {
        sizeState.value = t0.j_2(j1.s_2.b(coordinates.a()))
    }
}
