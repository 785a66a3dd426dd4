/*
 * Click action that records item through trackNavigation and only then calls onConfirm.
 */
package app.dialog4

import app.tracking.events.Tracker

class DismissThenInvokeAction(
    private val viewModel: Tracker,
    private val item: Tracker.ExtendedEvent,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackNavigation(item)
        onConfirm()
    }
}
