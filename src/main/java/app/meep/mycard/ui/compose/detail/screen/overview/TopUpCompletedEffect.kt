/*
 * Suspend effect that shows a recharge success snackbar naming the card type, but only when the
 * top-up flag is true.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import android.content.Context
import app.meep.R
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope

internal class TopUpCompletedEffect(
    private val topUpCompleted: Boolean,
    private val screenWithToolbarState: SnackbarsHostState,
    private val context: Context,
    private val cardTypeName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With the flag false the effect does nothing, so it can run unconditionally; it does not
        // use the scope argument.
        if (topUpCompleted) {
            SnackbarsHostState.showSuccess(
                context.getString(R.string.card_detail_recharge_success_message, cardTypeName),
                screenWithToolbarState,
            )
        }
    }
}
