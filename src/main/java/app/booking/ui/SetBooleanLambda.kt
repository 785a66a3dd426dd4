/*
 * Stores each received boolean in the held state, replacing the previous value.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState

@Suppress("FunctionNaming")
internal class SetBooleanLambda(private val state: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
