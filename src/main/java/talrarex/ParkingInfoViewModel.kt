/*
 * Holds the parking info screen state, which starts as loading with no info, and the running
 * observation job.
 */
package talrarex

import kotlinx.coroutines.Job
import userAccess.ReservationDependencies
import viewmodel.BaseViewModel

internal class ParkingInfoViewModel(
    val realtimeService: ReservationDependencies
) : BaseViewModel<TalraRexInfoState, Nothing>(TalraRexInfoState(true, null)) {

    /**
     * An active job here makes loadRealtimeInfo skip starting another observation.
     */
    var loadJob: Job? = null
}
