/*
 * Renders the itinerary search card and supplies a per-index renderer for itinerary rows in a lazy
 * list. The public ColumnScope composable always shows the origin row. Only in the
 * pick-destination map state does it add the destination row, the date-time picker, the passenger
 * counter and the passenger-type switches. Every tap, pick or toggle is passed out through a
 * callback, and displayed values come only from itineraryState and uiState, so the caller owns
 * every state change. The private function maps an index to an expandable itinerary header.
 */
package app.booking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.meep.domain.models.itinerary.Itinerary
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.TypeOfPassenger
import app.ui.LabelText
import app.ui.StringText
import app.theme.AppTheme
import app.ui.toggle.Switch
import app.ui.counter.Counter
import components.SectionDivider
import app.datetimepicker.DateTimePicker
import app.datetimepicker2.DateTimePickerState

/**
 * Returns the item content lambda instead of drawing directly. Each call looks up
 * itineraries[index], so the lazy layout must not report more items than this list holds.
 */
@Composable
private fun ItineraryCardContent(
    state: MutableState<CompanyZoneListViewModel.CompanyZoneListState>,
    itineraries: ArrayList<Itinerary>,
    selectedItinerary: MutableState<Itinerary?>,
    onSelect: (Itinerary) -> Unit,
    onChoose: ItinerarySelectedHandler
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val itinerary = itineraries[index]
        // The zone shown is the first entry of state.value.elvaNix whose id is contained in the
        // itinerary's elvaNixId. When none matches, companyZone is null.
        val zone = state.value.elvaNix.find { itinerary.elvaNixId.contains(it.id) }
        val itineraryId = itinerary.id
        // Expansion compares ids, so only the selected itinerary's header opens. With nothing
        // selected, selectedId is null, so a header expands only if its own id is null as well.
        val selectedId = selectedItinerary.value?.id
        // onChoose and onSelect each receive only the itinerary.
        ItineraryHeader(
            itinerary = itinerary,
            companyZone = zone,
            expanded = itineraryId == selectedId,
            onSelect = { onChoose.invoke(itinerary) },
            onChoose = { onSelect.invoke(itinerary) }
        )
    }
}

/**
 * itineraryState picks the layout, and uiState.place supplies the place being picked. It gives the
 * origin address in PickOrigin and the destination address in PickDestination, where the origin
 * comes from the state itself instead.
 */
@Composable
fun ColumnScope.ItineraryCardContent(
    itineraryState: MapState,
    onOriginClick: () -> Unit,
    uiState: PlaceSelectorState,
    onDestinationClick: () -> Unit,
    onDateSelected: (DateTimePickerState) -> Unit,
    onDateDismissed: () -> Unit,
    onTimeSelected: (Int) -> Unit,
    onOriginSelected: (Int) -> Unit,
    onDeleteItinerary: (Int) -> Unit,
    onBabyCountChanged: (Boolean) -> Unit,
    onWheelchairChanged: (Boolean) -> Unit
) {
    val spacing = AppTheme.spacing
    val colors = AppTheme.colors

    Column(
        modifier = Modifier
            .padding(start = spacing.large, top = spacing.large, end = spacing.large, bottom = spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = spacing.medium
                ),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium),
            verticalAlignment = Alignment.Top
        ) {
            // The Box takes the 16dp size of the marker icon. matchParentSize gives the Canvas
            // that same area without enlarging the Box.
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                if (itineraryState is MapState.PickDestination) {
                    val lineColor = AppTheme.colors.materialColors.primary
                    // Connects the origin marker with the destination row below
                    Canvas(modifier = Modifier.matchParentSize()) {
                        // The line runs down the centre from half height to the bottom: in the
                        // 16dp box, from 8dp to 16dp. The Canvas comes before the icon in the Box,
                        // so the icon is drawn over the line's upper end.
                        drawLine(
                            color = lineColor,
                            start = Offset(size.width / 2, size.height / 2),
                            end = Offset(size.width / 2, size.height)
                        )
                    }
                }
                Icon(
                    painter = AppTheme.icons.placeMarker.painter(),
                    contentDescription = null,
                    tint = colors.materialColors.primary,
                    modifier = Modifier.size(16.dp)
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing.small),
                horizontalAlignment = Alignment.Start
            ) {
                LabelText(
                    text = stringResource(2131952270),
                    color = colors.materialColors.primary
                )
                // Any state other than the two pick states shows an empty origin. A null
                // fullAddress is also turned into empty text below.
                val originAddress =
                    when (itineraryState) {
                        is MapState.PickOrigin -> uiState.place?.fullAddress
                        is MapState.PickDestination -> itineraryState.origin.fullAddress
                        else -> ""
                    }
                StringText(
                    text = originAddress ?: "",
                    maxLines = 1
                )
            }
            // Only this chevron, not the whole row, is clickable for changing the origin.
            // indication = null removes the press ripple.
            Icon(
                painter = AppTheme.icons.chevron.painter(),
                contentDescription = null,
                tint = colors.materialColors.primary,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .composed {
                        // composed is what allows remember inside this modifier chain, so the same
                        // interaction source survives recomposition.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onOriginClick
                        )
                    }
            )
        }
        // Everything below needs PickDestination. Inside this block itineraryState is smart-cast
        // to it, which is what makes dateTime, timeRange, passengers and typeOfPassenger readable.
        if (itineraryState is MapState.PickDestination) {
            SectionDivider(
                modifier = Modifier.padding(start = spacing.extraLarge, bottom = spacing.medium)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.medium),
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = AppTheme.icons.placeMarker.painter(),
                    contentDescription = null,
                    tint = colors.materialColors.secondary,
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically)
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(spacing.small),
                    horizontalAlignment = Alignment.Start
                ) {
                    LabelText(
                        text = stringResource(2131953342),
                        color = colors.materialColors.secondary
                    )
                    StringText(
                        text = uiState.place?.fullAddress ?: "",
                        maxLines = 1
                    )
                }
                // Same click setup as the origin chevron, here reporting onDestinationClick.
                Icon(
                    painter = AppTheme.icons.chevron.painter(),
                    contentDescription = null,
                    tint = colors.materialColors.primary,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .composed {
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onDestinationClick
                            )
                        }
                )
            }
            SectionDivider(
                modifier = Modifier.padding(vertical = spacing.medium)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Arguments are positional. The second and third carry the state's date-time and
                // time range, the fourth and fifth the date selection and dismiss callbacks, and
                // every other slot is null.
                DateTimePicker(
                    null,
                    itineraryState.dateTime,
                    itineraryState.timeRange,
                    onDateSelected,
                    onDateDismissed,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                // The buttons send the target count, not a step. With 3 passengers, decrease calls
                // onOriginSelected(2) and increase calls onDeleteItinerary(4), while other value
                // changes go to onTimeSelected. minValue = 1 is handed to the counter as its lower
                // bound.
                Counter(
                    icon = AppTheme.icons.passenger,
                    value = itineraryState.passengers,
                    minValue = 1,
                    onValueChange = onTimeSelected,
                    spacing = spacing.medium,
                    onDecrease = { onOriginSelected(itineraryState.passengers - 1) },
                    onIncrease = { onDeleteItinerary(itineraryState.passengers + 1) }
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                StringText(text = stringResource(2131952752))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing.large),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each switch's checked value comes only from typeOfPassenger, so it flips
                    // only when the caller updates that state. The callback just receives the
                    // requested Boolean.
                    val babyAllowed = itineraryState.typeOfPassenger == TypeOfPassenger.BabyCard
                    Switch(
                        checked = babyAllowed,
                        onCheckedChange = onBabyCountChanged,
                        content = {
                            Icon(
                                painter = AppTheme.icons.babyCard.painter(),
                                contentDescription = null
                            )
                        }
                    )
                    val wheelchairAllowed = itineraryState.typeOfPassenger == TypeOfPassenger.WheelChair
                    Switch(
                        checked = wheelchairAllowed,
                        onCheckedChange = onWheelchairChanged,
                        content = {
                            Icon(
                                painter = AppTheme.icons.wheelchair.painter(),
                                contentDescription = null
                            )
                        }
                    )
                }
            }
        }
    }
}
