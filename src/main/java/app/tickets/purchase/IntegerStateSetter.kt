/*
 * Adapts an Int state into a plain setter callback for callers.
 */
package app.tickets.purchase

import androidx.compose.runtime.MutableState

class IntegerStateSetter(
    private val state: MutableState<Int>,
) : (Int) -> Unit{
    override fun invoke(value: Int) {
        state.value = value
    }
}
