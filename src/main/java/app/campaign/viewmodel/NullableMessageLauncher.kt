/*
 * Effect body that shows an optional error snackbar. When message is non-null, it launches
 * MessageSendLoader in the supplied scope rather than the effect's own scope, and the loader calls
 * SnackbarsHostState.showError; a null message launches nothing.
 */
package app.campaign.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar.SnackbarsHostState

class NullableMessageLauncher(
    val message: String?,
    val scope: CoroutineScope,
    val repository: SnackbarsHostState,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(effectScope: CoroutineScope) {
    message?.let {
      scope.launch(block = MessageSendLoader(it, repository))
    }
  }

  class MessageSendLoader(
    val message: String,
    val repository: SnackbarsHostState,
  ) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(launchScope: CoroutineScope) {
      SnackbarsHostState.showError(message, repository)}
  }
}
