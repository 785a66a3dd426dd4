/*
 * A callable that stores each Int it receives into a nullable Int state.
 */
package lordetra

import androidx.compose.runtime.MutableState

internal class IntStateSetter(val state: MutableState<Int?>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.value = value
    }

}
