/*
 * A no-argument action whose behaviour is fixed by the public constructor used: the view-model
 * form cancels its realtime stop job, and the NavigationHandler form calls up().
 */
package app.transit.routedetail

import app.meep.deeplink.NavigationHandler

// kind 0 cancels the view model's stop job, kind 1 navigates up
class ResetRef private constructor(private val kind: Int, private val receiver: Any?) : () -> Unit {

    constructor(viewModel: TransitRouteBottomSheetViewModel) : this(0, viewModel)

    constructor(navigationHandler: NavigationHandler) : this(1, navigationHandler)

   override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as TransitRouteBottomSheetViewModel
                // Because of the ?., invoking this before any job exists does nothing.
                viewModel.stopRealtimeJob?.cancel()
            }
            else -> (receiver as NavigationHandler).up()
        }
    }
}
