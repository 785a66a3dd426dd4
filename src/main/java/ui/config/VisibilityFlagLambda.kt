/*
 * Sets the shared flag to true only when visible is true, and otherwise leaves it unchanged; it
 * never clears the flag.
 */
package ui.config

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class VisibilityFlagLambda(
    val visible: Boolean,
    val flagState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (visible) flagState.value = true
    }
}
