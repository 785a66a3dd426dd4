/*
 * Fills a bottom sheet with an ImagePicker. Both its cancel and complete callbacks set the shared
 * edit state back to ProfileAction.None. Its content launches a coroutine that passes a submitted
 * text to the snackbar host state's showError.
 */
package errors

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.imagepicker.ImagePicker
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope

@Suppress("KotlinFunctionalStyle")
class EditSheetContent(
    private val editState: MutableState<ProfileAction>,
    private val scope: CoroutineScope,
    private val repository: SnackbarsHostState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(modalBottomSheet: ColumnScope) {
        // remember keeps the same reset callback objects across recompositions of this content,
        // and both of them write to the same editState.
        ImagePicker(
            onCancel = remember { ResetEditsOnDismiss(editState) },
            onComplete = remember {
                ResetEditsOnCancel(editState)
            },
            content = SubmitTextAction(
                scope = scope,
                repository = repository,
            )
        )
    }
}
