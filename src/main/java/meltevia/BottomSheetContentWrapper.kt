/*
 * Holds a fixed set of arguments for the alerts screen and, when invoked from composition, passes
 * them to AlertsScreen, so the same screen can be drawn again without the caller rebuilding its
 * parameter list. The values are stored in private fields at construction and are never changed
 * afterwards.
 */
package meltevia

import androidx.compose.runtime.Composable
import app.booking.SheetModifierProvider
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.transit.RouteDetailArgs
import features.Feature
import navigation.NearbyListState
import navigation.StateProvider

/**
 * Wrapper that calls [AlertsScreen] again with the stored arguments.
 */
internal class BottomSheetContentWrapper(
    private val headerState: SheetModifierProvider,
    private val group: MeepResource.Item.Group,
    private val zones: List<Feature>,
    private val onDismiss: Function0<Unit>,
    private val onZoneSelected: Function1<CompanyZoneId, Unit>,
    private val listState: NearbyListState,
    private val stateProvider: StateProvider,
    private val footerState: Function2<MeepResource, Boolean, Unit>,
    private val footerAction: Function1<String, Unit>,
    private val onStopSelected: Function1<RouteDetailArgs, Unit>,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        // Arguments go through in the same order as the constructor parameters, so reordering
        // either list changes which value lands in which AlertsScreen parameter.
        AlertsScreen(
            headerState,
            group,
            zones,
            onDismiss,
            onZoneSelected,
            listState,
            stateProvider,
            footerState,
            footerAction,
            onStopSelected
        )
    }
}
