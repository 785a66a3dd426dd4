package app.booking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.meep.domain.models.itinerary.Itinerary

@Composable
private fun ItineraryCardContent(
    state: MutableState<CompanyZoneListViewModel.CompanyZoneListState>,
    itineraries: ArrayList<Itinerary>,
    selectedItinerary: MutableState<Itinerary?>,
    onSelect: (Itinerary) -> Unit,
    onChoose: ItinerarySelectedHandler
): @Composable LazyItemScope.(Int) -> Unit {
    // Builds the content for one row; the index must be within itineraries.
    return { index ->
        val itinerary = itineraries[index]
        // The first company zone whose id is listed in the itinerary is used; no match gives null.
        val zone = state.value.elvaNix.find { itinerary.elvaNixId.contains(it.id) }
        val itineraryId = itinerary.id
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
