/*
 * Suspend effect that shows an error snackbar with the given message when there is one.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope

internal class TalvoriaErrorEffect(
    private val registerTalvoriaError: String?,
    private val screenWithToolbarState: SnackbarsHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null message shows nothing, and any other text is shown exactly as given.
        registerTalvoriaError?.let { SnackbarsHostState.showError(it, screenWithToolbarState) }
    }
}
