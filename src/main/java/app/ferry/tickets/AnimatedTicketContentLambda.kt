/*
 * Content slot for the purchase AnimatedContent that chooses the UI for one PurchaseState target.
 * An Error target shows a full-size retry error view, and a Default target shows the ticket
 * details.
 */
package app.ferry.tickets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog4.retryErrorView
import app.search.flow.TicketSelectedLambda

internal class AnimatedTicketContentLambda(
    private val onConfirm: NavigateToTicketsLambda,
    private val onCancel: NavigateBackLambda,
    private val onTicketSelected: TicketSelectedLambda
) : @Composable (AnimatedContentScope, PurchaseState) -> Unit {
    @Composable
    override fun invoke(`$this$AnimatedContent`: AnimatedContentScope, targetState: PurchaseState) {
        // The when has no else branch, so a target matching neither case composes nothing for that
        // frame of the animation.
        when {
            targetState is PurchaseState.Error -> {
                retryErrorView(Modifier.fillMaxSize(), onRetryClick = EmptyUnitLambda)
            }
            targetState is PurchaseState.Default -> {
                val state = targetState as PurchaseState.Default
                // The loading flag and purchased tickets come from this target's own Default
                // state, so an outgoing target keeps showing its list while it animates out.
                TicketDetailsContent(
                    isLoading = state.isLoading,
                    tickets = state.purchasedTickets,
                    onBack = onConfirm,
                    onRetry = onCancel,
                    onSelect = onTicketSelected
                )
            }
        }
    }
}
