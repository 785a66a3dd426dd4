/*
 * Turns a Boolean mutable state into a setter, writing each value passed in straight to the state.
 */
package jalvenia

import androidx.compose.runtime.MutableState

internal class SetBooleanStateLambda(val state: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        this.state.value = value
    }
}
