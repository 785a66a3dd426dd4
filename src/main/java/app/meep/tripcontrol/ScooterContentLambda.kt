/*
 * Captures trip actions, both loading flags and a ReserveActionHandler, so the composable can
 * later render them as action buttons without further arguments.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.Composable
import app.meep.domain.models.tripplan.TripStatusWithActions

internal class ScooterContentLambda(
    private val actions: TripStatusWithActions,
    private val isLoadingTripStatus: Boolean,
    private val isLoadingAction: Boolean,
    private val state: ReserveActionHandler,
) {
    @Composable
    operator fun invoke() {
        ActionButtons(actions = actions, isLoadingTripStatus = isLoadingTripStatus, isLoadingAction = isLoadingAction, state)
    }
}
