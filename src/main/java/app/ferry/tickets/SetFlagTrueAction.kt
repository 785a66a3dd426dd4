/*
 * A no-argument action that sets the held state flag to true.
 */
package app.ferry.tickets

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
