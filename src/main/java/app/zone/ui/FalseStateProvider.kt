/*
 * Supplies a fresh Compose MutableState holding false on each call, through one shared field-free
 * instance.
 */
package app.zone.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class FalseStateProvider: Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value = false)

    companion object {
        val instance: FalseStateProvider = FalseStateProvider()
    }
}
