/*
 * Holds one observable snackbar message; None hides it, while the other two subtypes carry text
 * and choose the styling.
 */
package app.snackbar

import androidx.compose.runtime.mutableStateOf

class SnackbarState(initialState: Message = Message.None) {
    sealed class Message(open val text: String) {
        data object None : Message("")
        class SuccessMessage(override val text: String): Message(text)
        class ErrorMessage(override val text: String): Message(text)
    }

    val messageState = mutableStateOf<Message>(initialState)
}
