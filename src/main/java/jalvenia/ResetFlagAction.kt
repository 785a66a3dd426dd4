/*
 * Sets the shared flag to false; repeated calls change nothing further.
 */
package jalvenia

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
