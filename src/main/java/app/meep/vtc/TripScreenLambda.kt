/*
 * Captures a VtcRealtimeState and five callbacks, and when invoked inside composition renders
 * RouteDetails with all of them passed through unchanged. The state is fixed at construction, so
 * showing newer state requires a new instance.
 */
package app.meep.vtc

import androidx.compose.runtime.Composable

class TripScreenLambda(
    private val state: VtcRealtimeState,
    private val reserve: ReserveTripAction,
    private val feedback: SendFeedbackEvent,
    private val settings: OpenSettingsEvent,
    private val close: CloseTripEvent,
    private val pricing: ShowPricingEvent
) {
    @Composable
    operator fun invoke() {
        RouteDetails(
            state = state,
            reserve = reserve,
            feedback = feedback,
            settings = settings,
            close = close,
            pricing = pricing,
        )
    }
}
