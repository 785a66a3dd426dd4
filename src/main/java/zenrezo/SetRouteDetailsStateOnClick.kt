/*
 * Click handler that switches the shared alert state to Alert.
 */
package zenrezo

import androidx.compose.runtime.MutableState

class SetRouteDetailsStateOnClick(val alertState: MutableState<AlertState>) : () -> Unit {
    override fun invoke(): Unit {
        alertState.value = AlertState.Alert
    }
}
