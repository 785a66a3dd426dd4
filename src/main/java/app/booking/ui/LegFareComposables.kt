/*
 * Renders leg fares. LegFareDetails turns one LegFare into a FareCard. LegFareContent drives a
 * LegFareViewModel and shows placeholders until the current leg has fares, then a spaced lazy list
 * built by LegFareSelectionLambda. Two launched effects tie the view model to the screen, one
 * keyed on the itinerary id and one on the selected fare.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.domain.models.itinerary.LegFare
import app.theme.LocalAppIconography
import app.theme.LocalAppSpacing
import app.ui.animation.LoadingList
import cards.FareCard
import app.button.Tag
import app.button.InformativeTagModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun LegFareDetails(
    fare: LegFare,
    isSelected: Boolean,
    addressText: AddressText,
    onClick: () -> Unit,
) {
    val tags = buildList {
        // A seats tag is added only for a positive count. A null resource, null seats or 0 seats
        // all give an empty tag list.
        fare.resource?.seats?.takeIf { it > 0 }?.let {
            add(
                InformativeTagModel(
                    text = stringResource(R.string.available_places, it),
                    color = Tag.Default,
                    icon = LocalAppIconography.current.seat
                )
            )
        }
    }
    val title = fare.resource?.name.orEmpty()
    // A waiting time of 5 becomes the chip "5 min". A null time shows no chip.
    val chip = fare.expectedAwaitingTime?.let { "$it min" }
    val imageUrl = fare.resource?.resourceImageUrl
    val description = fare.resource?.description
    val addressIcon = LocalAppIconography.current.address.resId
    val fareValue = fare.fare
    FareCard(
        title = title,
        chip = chip,
        imageUrl = imageUrl,
        description = description,
        addressIcon = addressIcon,
        price = fareValue,
        tags = tags,
        isSelected = isSelected,
        addressText = addressText,
        onClick = onClick,
    )
}

@Composable
fun LegFareContent(
    modifier: Modifier = Modifier,
    viewModel: LegFareViewModel = koinViewModel(),
    itineraryId: String,
    fare: LegFare,
    onFareSelected: OnFareSelectedAction,
    onLegFareSelected: (LegFare) -> Unit,
) {
    val state = viewModel.state.collectAsState()
    // Restarts only when the ItineraryId built from itineraryId changes under equals, not when
    // fare changes.
    LaunchedEffect(ItineraryId(itineraryId)) {
        ItineraryFareCoroutine(viewModel, itineraryId, fare)
    }
    // Runs again each time the selected leg fare changes, passing the collected state and the
    // selection callback to LegFareCollector.
    LaunchedEffect(state.value.selectedLegFare) {
        LegFareCollector(state, onFareSelected)
    }
    LoadingList(
        modifier = modifier,
        isLoading = state.value.leg?.allLegFares.isNullOrEmpty(),
        placeholderCount = 3,
        placeholderHeight = 120f,
    ) {
        LazyColumn(
            contentPadding = PaddingValues(bottom = LocalAppSpacing.current.s),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
            content = LegFareSelectionLambda(state, viewModel, onLegFareSelected),
        )
    }
}
