/*
 * Stores every argument of ProfileStateContent as a field, so the call can be passed around as a
 * no-argument composable lambda and replayed with the same values.
 */
package errors

import app.meep.domain.common.state.Error
import app.tracking.events.Tracker
import lists.ListState
import androidx.compose.runtime.Composable

/**
 * Re-invokes [ProfileStateContent] with the captured arguments on recomposition.
 */
@Suppress("KotlinFunctionalStyle")
class FullScreenContentWrapper(
    private val uiState: ProfileUiState,
    private val editState: ProfileAction,
    private val analyticsTracker: Tracker,
    private val updatedAtMillis: Long,
    private val dimens: ListState,
    private val onStateChanged: (ProfileAction) -> Unit,
    private val onError: (Error) -> Unit,
    private val profileStrings: () -> Unit,
    private val profileIcons: () -> Unit,
    private val onCancel: () -> Unit,
    private val profileActions: () -> Unit,
    private val profileCallbacks: () -> Unit,
    private val onSave: (ProfileInfoDraft) -> Unit,
    private val onReload: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every value is fixed when the wrapper is built. If uiState, editState or updatedAtMillis
        // change, a new wrapper is needed, or this call keeps rendering the old values. The
        // callbacks are forwarded unchanged.
        ProfileStateContent(
            uiState = uiState,
            editState = editState,
            analyticsTracker = analyticsTracker,
            updatedAtMillis = updatedAtMillis,
            dimens = dimens,
            onStateChanged = onStateChanged,
            onError = onError,
            profileStrings = profileStrings,
            profileIcons = profileIcons,
            onCancel = onCancel,
            profileActions = profileActions,
            profileCallbacks = profileCallbacks,
            onSave = onSave,
            onReload = onReload
        )
    }
}
