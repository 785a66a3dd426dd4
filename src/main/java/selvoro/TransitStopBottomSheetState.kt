/*
 * Holds what the stop sheet renders; a default instance has no resource or stop times, is logged
 * out and has both loading flags true.
 */
package selvoro

import app.meep.domain.models.MeepResource
import app.meep.domain.models.transit.StopTimeInfo

data class TransitStopBottomSheetState(
    val resource: MeepResource.Item.Single.Transit? = null,
    val stopTimes: List<StopTimeInfo> = emptyList(),
    val isFirstLoading: Boolean = true,
    val isLoading: Boolean = true,
    val isLogged: Boolean = false
)
