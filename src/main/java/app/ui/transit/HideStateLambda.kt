/*
 * Action that hides content by setting the shared visibility state to false.
 */
package app.ui.transit

import androidx.compose.runtime.MutableState

class HideStateLambda(private val visible: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        visible.value = false
    }
}
