/*
 * No-argument callback that passes ChangePhoneCountryCodeEvent to the event callback first, then
 * runs the wrapped action.
 */
package errors

import app.tracking.events.ChangePhoneCountryCodeEvent
import app.tracking.events.Tracker

class DispatchEventThenRun(
	private val callback: (Tracker.Event) -> Unit,
	private val action: () -> Unit
) : () -> Unit {
	override fun invoke() {
		callback(ChangePhoneCountryCodeEvent)
		action()
	}
}
