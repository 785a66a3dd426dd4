/*
 * Screen state for a trip: Init and ShowDownload both carry the trip and a loading flag, switched
 * by setDownloadState.
 */
package tripdetail2

import app.meep.common.models.trips.TripDetailUI

sealed class LoadingState {
    abstract val tripDetailUI: TripDetailUI

    data class Init(
        override val tripDetailUI: TripDetailUI,
        val loading: Boolean,
    ) : LoadingState()

    data class ShowDownload(
        override val tripDetailUI: TripDetailUI,
        val loading:Boolean
    ) : LoadingState()

}
