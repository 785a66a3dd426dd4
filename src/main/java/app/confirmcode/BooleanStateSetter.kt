/*
 * Stores each Boolean it is called with into the held MutableState, so readers of that state see
 * the new expanded flag.
 */
package app.confirmcode

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class BooleanStateSetter(
    private val expandedState: MutableState<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(expanded: Boolean) {
        expandedState.value = expanded
    }
}
