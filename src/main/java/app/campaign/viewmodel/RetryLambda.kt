/*
 * Reruns the search action, then closes any dialog by setting the shared dialog state to NoDialog.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.search.flow.OpenSearchAction

class RetryLambda(
    private val refreshAction: OpenSearchAction,
    private val state: MutableState<DialogState>,
) : () -> Unit {
    override fun invoke() {
        refreshAction.invoke()
        state.value = DialogState.NoDialog
    }
}
