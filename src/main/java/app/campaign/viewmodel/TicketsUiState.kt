/*
 * Takes a map marker, clears any origin/destination selection, and then either launches a campaign
 * refresh or selects the marker's item while observing the campaign source. It also sends tracking
 * events that depend on whether the marker's source is a single item or a group. Cluster sources
 * skip both the launches and the tracking. All state it reads and writes lives in the injected
 * MutableState holders.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.booking.BottomSheetState
import app.meep.domain.models.MeepResource
import app.tracking.events.MapLongpressDismiss
import app.tracking.events.MapMarker as MapMarkerEvent
import app.tracking.events.MapMelteViaEvent
import app.tracking.events.MarkerInitEvent
import app.tracking.events.MelteViaExpandedEvent
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import map.MapMarker
import map.MapState

/**
 * Implements (MapMarker) -> Unit, so an instance can be passed wherever a marker callback of that
 * type is expected.
 */
class TicketsUiState(
	private val bottomSheetState: BottomSheetState,
	private val tracker: Tracker,
	private val viewModel: ResourceViewModel,
	private val selectionState: MutableState<SelectionState>,
	private val mapState: MutableState<MapState>,
	private val homeState: MutableState<HomeMainState>,
	private val scope: CoroutineScope
) : (MapMarker) -> Unit {
	override fun invoke(mapMarker: MapMarker) {
		// The dismiss event is tracked only when an origin/destination selection is actually being
		// cleared, but the selection is reset in every case.
		if (selectionState.value is SelectionState.OriginDestinationSelection) {
			tracker.trackEvent(MapLongpressDismiss.instance)
		}
		selectionState.value = SelectionState.NoneSelection

		// Read before selectItem runs, so the group branch below compares against the selection as
		// it stood when invoke started.
		val currentSelected = mapState.value.selectedMarker
		val mapResource = mapMarker.source

		if (mapResource !is MeepResource.Cluster) {
			// RefreshCampaignsCoroutine gets the marker only when nothing is selected and no
			// filter is active. Otherwise the item is selected directly through the view model.
			if (mapState.value.selectedMarker == null && homeState.value.selectedFilter == null) {
				scope.launch(
					block = RefreshCampaignsCoroutine(
						bottomSheetState,
						viewModel,
						mapMarker
					)
				)
			} else {
				scope.launch(block = ObserveCampaignSource(bottomSheetState))
				viewModel.selectItem(mapMarker)
			}
		}

		when (mapResource) {
			is MeepResource.Item.Single -> {
				tracker.trackMarker(MarkerInitEvent)
				tracker.trackEvent(
					MapMarkerEvent(
						companyZoneId = mapResource.companyZone.id.value,
						resourceId = mapResource.id,
						transportMode = mapResource.transportMode.transportMode
					)
				)
			}

			is MeepResource.Item.Group -> {
				tracker.trackMarker(MarkerInitEvent)
				// Passing the group that is already selected tracks the expanded event instead of
				// the group event with its ids.
				if (currentSelected == mapMarker) {
					tracker.trackEvent(MelteViaExpandedEvent)
				} else {
					// The lists are turned into text with toString, so each field holds bracketed
					// text such as "[a, b]".
					tracker.trackEvent(
						MapMelteViaEvent(
							czId = mapResource.resources.map { it.companyZone.id }
								.toString(),
							resourceIds = mapResource.ids.toString(),
							transportModes = mapResource.resources.map { it.transportMode.transportMode }
								.toString()
						)
					)
				}
			}

			else -> {}
		}
	}
}
