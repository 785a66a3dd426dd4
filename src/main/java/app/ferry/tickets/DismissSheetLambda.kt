/*
 * A no-argument callback that sends DateFromEditSelectEvent to the action handler each time it is
 * invoked.
 */
package app.ferry.tickets

import app.tracking.events.DateFromEditSelectEvent

internal class DismissSheetLambda(
    private val actions: ActionHandler
) : Function0<Unit> {
    override fun invoke() {
        actions.invoke(DateFromEditSelectEvent)
    }
}
