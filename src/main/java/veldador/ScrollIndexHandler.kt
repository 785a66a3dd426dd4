/*
 * Callable that stores each reported index in scrollState for composables observing it.
 */
package veldador

import androidx.compose.runtime.MutableIntState

class ScrollIndexHandler(
    val scrollState: MutableIntState
) : ((Int) -> Unit) {
    override operator fun invoke(index: Int) {
        scrollState.intValue = index
    }
}
