/*
 * Confirms a trip cancellation. It logs a CancelConfirmEvent, starts the cancel-trip request on
 * the view model's IO scope and resets the shared state to None.
 */
package app.meep.map

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.tracking.events.CancelConfirmEvent
import app.tracking.events.Tracker
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class ConfirmCancelAction(
    private val actions: Tracker,
    val count: Ref.IntRef,
    val companyZoneId: Ref.ObjectRef<CompanyZoneId?>,
    val transportMode: Ref.ObjectRef<TransportMode?>,
    private val viewModel: RealtimeScreenViewModel,
    val stateHolder: MutableState<TripCancellationState>
) : () -> Unit {
    override fun invoke() {
        // The Ref boxes are read here, when the action is invoked, so the event carries their
        // values at that moment rather than at construction.
        actions.trackEvent(
            CancelConfirmEvent(
                count.element,
                this.companyZoneId.element,
                this.transportMode.element,
            ),
        )

        viewModel.ioCoroutineScope.launch {
            viewModel.cancelTripRequest()
        }
        // This runs without waiting for the launched request, so the state clears even if the
        // request later fails.
        stateHolder.value = TripCancellationState.None
    }
}
