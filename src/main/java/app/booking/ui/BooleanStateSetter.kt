/*
 * Turns a MutableState<Boolean> into a (Boolean) -> Unit callback that stores each value it
 * receives in that state.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

@Suppress("LambdaClass")
internal class BooleanStateSetter(
    private val selectedState: MutableState<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        selectedState.value = it
    }
}
