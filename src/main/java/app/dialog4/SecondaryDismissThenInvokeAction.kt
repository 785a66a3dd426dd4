/*
 * Click action that records item through trackState, then calls onConfirm, in that order.
 */
package app.dialog4

import app.tracking.events.Tracker

class SecondaryDismissThenInvokeAction(
    private val viewModel: Tracker,
    private val item: Tracker.ExtendedEvent,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackState(item)
        onConfirm()
    }
}
