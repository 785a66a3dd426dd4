/*
 * Writes each received Boolean into flagState, so composables that read it recompose.
 */
package app.meep.vtc

import androidx.compose.runtime.MutableState

internal class SetBooleanStateLambda(private val flagState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        flagState.value = value
    }
}
