/*
 * Confirm callback that records MarkerErrorConfirm and then opens home, so the event is tracked
 * before navigation runs.
 */
package app.sharing.ui

import app.search.flow.OpenHomeAction
import app.tracking.events.MarkerErrorConfirm
import app.tracking.events.Tracker

internal class ResetAndInvokeAction(
    private val sheet: Tracker,
    private val onDismiss: OpenHomeAction,
) : () -> Unit {
    override fun invoke() {
        sheet.trackEvent(MarkerErrorConfirm)
        onDismiss()
    }
}
