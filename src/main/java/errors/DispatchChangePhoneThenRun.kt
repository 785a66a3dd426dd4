/*
 * No-argument callback that passes ChangePhoneEvent to the event callback first, then runs the
 * wrapped action.
 */
package errors

import app.tracking.events.ChangePhoneEvent
import app.tracking.events.Tracker

class DispatchChangePhoneThenRun(
	private val callback: (Tracker.Event) -> Unit,
	private val action: () -> Unit
) : () -> Unit {
	override fun invoke() {
		callback(ChangePhoneEvent)
		action()
	}
}
