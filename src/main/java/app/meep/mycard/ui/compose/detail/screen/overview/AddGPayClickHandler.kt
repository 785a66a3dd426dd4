/*
 * Records the add-wallet prompt event, then runs the supplied callback, in that order, before the
 * modal is dismissed.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.runtime.MutableState
import app.tracking.events.Tracker
import app.tracking.events.RenrinexPromptAddWallet

internal class AddGPayClickHandler(
    private val analytics: Tracker,
    private val onClickAddGPay: () -> Unit,
    private val showNewRenrinexModal: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(RenrinexPromptAddWallet)
        onClickAddGPay()
        // Clearing this shared Compose flag hides the modal for any composable reading it.
        showNewRenrinexModal.value = false
    }
}
