package errors

import androidx.compose.runtime.MutableState

/**
 * Resets the held profile action to ChangePhotoAction whenever invoked.
 */
class ResetStateAction(private val state: MutableState<ProfileAction>) : () -> Unit {

    override fun invoke() {
        state.value = ProfileAction.ChangeProfilePhoto
    }
}
