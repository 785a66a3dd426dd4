package app.campaign.viewmodel

import app.meep.domain.models.companyZone.TransportType

/** The detail shown over the map besides a selected marker; none until one is shown. */
data class DetailState(val detail: Any? = null)

/** The map's centre selector: shown while a position is picked on the map. */
data class HomeMapSelectorState(val isSelecting: Boolean = false)

/** The mode filter that the map's top bar offers to clear. */
data class TransportFilterState(val filter: TransportType? = null)
