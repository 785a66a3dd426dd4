/*
 * Results of choosing a suggestion: a plain place, or a bus stop with its resolved vehicle item.
 */
package app.meep.search

import app.meep.domain.models.MeepResource
import app.meep.domain.models.Place

sealed class SearchCommand {
    data class PlaceSelected(
        val place: Place,
    ) : SearchCommand()

    data class BusStopSelected(
        val resource: MeepResource.Item,
        val place: Place,
    ) : SearchCommand()
}
