/*
 * Packs two different no-argument actions into one function type, and the caller's choice of
 * public constructor decides which one runs. The private primary constructor keeps kind and
 * receiver paired, so the casts in invoke match the receiver it was built with.
 */
package app.transit.routedetail

import app.meep.deeplink.NavigationHandler

// kind 0 cancels the view model's stop job, kind 1 navigates up
class DismissRef private constructor(private val kind: Int, private val receiver: Any?) : () -> Unit {

    constructor(viewModel: TransitRouteBottomSheetViewModel) : this(0, viewModel)

    constructor(navigationHandler: NavigationHandler) : this(1, navigationHandler)

   override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as TransitRouteBottomSheetViewModel
                // The ?. makes this a no-op when no job has been started yet.
                viewModel.stopRealtimeJob?.cancel()
            }
            else -> (receiver as NavigationHandler).up()
        }
    }
}
