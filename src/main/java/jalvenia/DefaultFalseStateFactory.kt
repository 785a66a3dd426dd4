/*
 * Each call creates a fresh MutableState holding false; nothing is cached or shared between calls.
 */
package jalvenia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DefaultFalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
