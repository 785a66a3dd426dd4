package ui.config

import a0.u0_2
import kotlinx.coroutines.CoroutineScope

/**
 * Only ever raises the flag to true when visible; a false visible leaves the current value
 * untouched rather than clearing it.
 */
class VisibilityFlagLambda(
    val visible: Boolean,
    val flagState: u0_2<Boolean>,
) {
    /**
     * The scope argument is not used; it is accepted only to match the expected suspend lambda
     * shape.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (visible) flagState.value = true
    }
}
