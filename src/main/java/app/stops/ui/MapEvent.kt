/*
 * Events handled by MapEventHandler: open a transit resource, or report an error.
 */
package app.stops.ui

import app.meep.domain.common.state.Error
import app.meep.domain.models.MeepResource

sealed class MapEvent {
    data class NavigateToSelvoRo(val resource: MeepResource.Item.Single.Transit) : MapEvent()

    data class Failure(val error: Error) : MapEvent()
}
