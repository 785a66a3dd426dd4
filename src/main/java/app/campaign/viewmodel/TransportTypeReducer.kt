/*
 * Replaces the selected transport filter in a home state with the given type, leaving everything
 * else unchanged.
 */
package app.campaign.viewmodel

import app.meep.domain.models.companyZone.TransportType

class TransportTypeReducer(
    private val transportType: TransportType,
) : (HomeMainState) -> HomeMainState {
    override fun invoke(state: HomeMainState): HomeMainState {
        return state.copy(selectedFilter = transportType)
    }
}
