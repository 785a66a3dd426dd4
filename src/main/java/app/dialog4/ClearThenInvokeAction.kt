/*
 * Back-press action that records item through trackScreen, then runs onFirstClick, or
 * onSecondClick when onFirstClick is null; nothing runs when both are null.
 */
package app.dialog4

import app.tracking.events.Tracker

class ClearThenInvokeAction(
    private val viewModel: Tracker,
    private val item: Tracker.ExtendedEvent,
    private val onFirstClick: (() -> Unit)?,
    private val onSecondClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackScreen(item)
        (onFirstClick ?: onSecondClick)?.invoke()
    }
}
