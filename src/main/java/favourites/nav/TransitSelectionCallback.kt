package favourites.nav

import app.meep.domain.models.MeepResource

/** A stop picked in the favourites (written from its callers, app.stops.ui's screen lambdas): the graph opens its detail. */
typealias TransitSelectionCallback = (MeepResource.Item.Single.Transit) -> Unit
