/*
 * Callback that hides something by writing false to the shared visibility state; repeated calls
 * leave it false.
 */
package app.meep.zonecard

import androidx.compose.runtime.MutableState

class HideSheetLambda(
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
