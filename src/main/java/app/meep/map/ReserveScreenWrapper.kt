/*
 * A composable pass-through that hands every parameter unchanged to ReserveLegsSection, matching
 * each by the same name. It holds no state, layout or behavior of its own. Any parameter added to
 * or removed from that section has to be added or removed here as well, or callers of this wrapper
 * lose access to it.
 */
package app.meep.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.meep.domain.models.user.UserPendingLegalAgreements
import features.Feature
import app.tracking.events.Tracker
import app.location.state.TravelEstimator

@Composable
internal fun ReserveScreenWrapper(
    modifier: Modifier,
    tripState: ReserveState,
    isEnabled: Boolean,
    pendingAgreements: List<UserPendingLegalAgreements>,
    commands: Tracker,
    navigator: TravelEstimator,
    legs: List<Feature>,
    contentSlot: @Composable (Int) -> Unit,
    onItemClick: (Int, Dp) -> Unit,
    headerSlot: @Composable (Int) -> Unit,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
    ReserveLegsSection(
        modifier = modifier,
        tripState = tripState,
        isEnabled = isEnabled,
        pendingAgreements = pendingAgreements,
        commands = commands,
        navigator = navigator,
        legs = legs,
        contentSlot = contentSlot,
        onItemClick = onItemClick,
        headerSlot = headerSlot,
        onAccept = onAccept,
        onCancel = onCancel,
    )
}
