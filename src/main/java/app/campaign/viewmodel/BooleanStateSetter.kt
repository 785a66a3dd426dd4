/*
 * Callable that stores each boolean it is given into the wrapped state.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        state.value = isOpen
    }
}
