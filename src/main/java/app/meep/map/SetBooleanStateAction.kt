/*
 * Writes each received Boolean straight into the wrapped MutableState.
 */
package app.meep.map

import androidx.compose.runtime.MutableState

class SetBooleanStateAction(val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
