/*
 * Composable slot that receives a snackbar host state and reads the current PurchaseState from a
 * shared MutableState. It animates between successive states with AnimatedContent, handing each
 * target state to an AnimatedTicketContentLambda built from the three injected callbacks.
 */
package app.ferry.tickets

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.search.flow.TicketSelectedLambda
import app.snackbar.SnackbarsHostState
import app.theme.AppTheme
import app.theme.EnterTransitionFactory

internal class AnimatedContentHostLambda(
    private val stateHolder: MutableState<PurchaseState>,
    private val onConfirm: NavigateToTicketsLambda,
    private val onCancel: NavigateBackLambda,
    private val onTicketSelected: TicketSelectedLambda
) : @Composable (SnackbarsHostState) -> Unit {
    @Composable
    override fun invoke(snackbarHostState: SnackbarsHostState) {
        // Reading the value during composition subscribes this call, so each new PurchaseState
        // recomposes it and becomes the next animation target.
        val purchaseState = stateHolder.value
        val animations = AppTheme.animations
        // Only the callbacks are captured here; AnimatedContent supplies the state for each
        // target.
        val content = AnimatedTicketContentLambda(onConfirm, onCancel, onTicketSelected)
        AnimatedContent(
            targetState = purchaseState,
            transitionSpec = EnterTransitionFactory.transitionSpec,
            label = "",
            content = content
        )
    }
}
