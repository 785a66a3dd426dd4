/*
 * Callback that closes something by setting the shared boolean state to false.
 */
package app.meep.zonecard

import androidx.compose.runtime.MutableState

class HideDialogLambda(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
