package errors

import androidx.compose.runtime.MutableState

/**
 * Clears the held profile action to None whenever invoked, as cancelling a pending action does.
 */
class ResetStateAction(private val state: MutableState<ProfileAction>) : () -> Unit {

    override fun invoke() {
        state.value = ProfileAction.None
    }
}
