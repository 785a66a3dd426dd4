/*
 * Sends the field's analytics action to the callback when toAnalyticsAction returns non-null, and
 * otherwise does nothing.
 */
package errors

import app.meep.domain.models.user.UserInfoField
import app.tracking.events.Tracker

class FieldConfirmCallback(
	private val field: UserInfoField,
	private val callback: (Tracker.Event) -> Unit
) : () -> Unit {
	override fun invoke() {
		field.toAnalyticsAction()?.let(callback::invoke)
	}
}
