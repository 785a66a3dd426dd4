/*
 * Creates a fresh mutable boolean state starting at false on every call.
 */
package app.zone.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateProvider2 : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
