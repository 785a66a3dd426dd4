/*
 * Dismiss handler that sets the shared modal state back to Idle, which closes whatever modal is
 * showing.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.runtime.MutableState

internal class ResetModalAction17(
    private val cardDetailModalStateDelegate: MutableState<CardDetailModalState>,
) : () -> Unit {
    override fun invoke() {
        cardDetailModalStateDelegate.value = CardDetailModalState.Idle
    }
}
