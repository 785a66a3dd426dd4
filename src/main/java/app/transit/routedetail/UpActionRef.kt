package app.transit.routedetail

import app.meep.deeplink.NavigationHandler

// kind 0 restarts the view model's stop job when it is no longer active, kind 1 navigates up
class UpActionRef private constructor(private val kind: Int, private val receiver: Any?) : () -> Unit {

    /**
     * Kind 0: restarts stop realtime loading.
     */
    constructor(viewModel: TransitRouteBottomSheetViewModel) : this(0, viewModel)

    constructor(navigationHandler: NavigationHandler) : this(1, navigationHandler)

   override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as TransitRouteBottomSheetViewModel
                // A null job compares unequal to false, so nothing restarts until a job has
                // existed and finished or been cancelled.
                if (viewModel.stopRealtimeJob?.isActive == false) {
                    viewModel.loadStopRealtime()
                }
            }
            else -> (receiver as NavigationHandler).up()
        }
    }
}
