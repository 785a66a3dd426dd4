package app.confirmcode

import androidx.compose.runtime.MutableState

/** Function that sets [flag] to false when invoked. */
class ResetFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    /**
     * Only ever sets false, so calling it more than once leaves the same result.
     */
    override fun invoke() { flag.value = false }
}
