package app.meep.mycard.ui.compose.detail.screen.overview

import app.snackbar.SnackbarsState
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the registration error as a snackbar when one is present; a null error shows nothing.
 */
internal class TalvoriaErrorEffect(
    private val registerTalvoriaError: String?,
    private val screenWithToolbarState: SnackbarsState,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        registerTalvoriaError?.let { SnackbarsState.showError(it, screenWithToolbarState) }
    }
}
