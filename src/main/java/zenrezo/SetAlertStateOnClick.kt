/*
 * Click handler that clears the shared alert state back to None.
 */
package zenrezo

import androidx.compose.runtime.MutableState

class SetAlertStateOnClick(val alertState: MutableState<AlertState>) : () -> Unit {
    override fun invoke(): Unit {
        alertState.value = AlertState.None
    }
}
