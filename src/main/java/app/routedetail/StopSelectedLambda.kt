/*
 * Adapts the timetable stop action to a stop callback, passing null as the second argument.
 */
package app.routedetail

import app.meep.domain.models.stop.Stop
import app.search.flow.TimetableStopAction

internal fun createStopSelectedLambda(
    action: TimetableStopAction,
): (Stop) -> Unit {
    return { stop ->
        action(stop, null)
    }
}
