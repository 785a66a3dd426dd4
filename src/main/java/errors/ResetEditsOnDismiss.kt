/*
 * Sets the shared edit state back to ProfileAction.None. It is the image picker's onCancel
 * callback.
 */
package errors

import androidx.compose.runtime.MutableState

@Suppress("KotlinFunctionalStyle")
class ResetEditsOnDismiss(private val editState: MutableState<ProfileAction>) : () -> Unit {
    override fun invoke() {
        editState.value = ProfileAction.None
    }
}
