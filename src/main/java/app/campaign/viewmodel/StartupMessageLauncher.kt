/*
 * Effect body that shows an info snackbar only when enabled is true. The work is launched in the
 * supplied scope rather than the effect's own scope. StartupMessageLoader reads the text from a
 * Context string resource, then passes it to SnackbarsHostState.showInfo. With enabled false,
 * nothing is launched.
 */
package app.campaign.viewmodel

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar.SnackbarsHostState

class StartupMessageLauncher(
    val enabled: Boolean,
    val scope: CoroutineScope,
    val repository: SnackbarsHostState,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(effectScope: CoroutineScope) {
    if (enabled) {
      scope.launch(block = StartupMessageLoader(repository, context))
    }
  }

  class StartupMessageLoader(
    val repository: SnackbarsHostState,
    val context: Context,
  ) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(launchScope: CoroutineScope) {
      SnackbarsHostState.showInfo(repository, context.getString(2131951760))
    }
  }
}
