/*
 * Compose UI for the transport filter list, shown either inline in a sheet or as a modal list. The
 * inline section keeps its own copy of the list in remembered state. Whenever the passed list
 * changes, it syncs that copy through the repository and then hands the state to the sheet
 * content.
 */
package app.campaign.viewmodel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.filters.TransportFilterRepository
import app.meep.domain.models.companyZone.TransportType
import app.theme.LocalAppSpacing
import app.ui.animation.LoadingList
import org.koin.compose.koinInject

@Composable
fun SheetModifierProvider.transportFilterSection(
    list: ArrayList<Any>,
    selectedFilter: TransportType,
    callback: FilterSelectionCallback,
    batteryGetter: BatteryGetter,
    buildModelGetter: BuildModelGetter
) {
    val filterRepository: TransportFilterRepository = koinInject()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the expanded flag across configuration changes, while items starts
    // again from the list passed on the first composition.
    val expanded = rememberSaveable { mutableStateOf(false) }
    // Seeded only once; later list values reach items only through the sync started below.
    val items = remember { mutableStateOf(list) }
    // Keyed on list, so passing an unequal list cancels any running sync and starts a new one.
    LaunchedEffect(list) {
        syncTransportFilters(filterRepository, list, expanded, scope, items, listState)
    }
    MiddleContent(
        modifier = Modifier.padding(horizontal = LocalAppSpacing.current.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TransportFilterSheetContent(
            buildModelGetter, listState, callback, batteryGetter, selectedFilter, items, expanded
        )
    }
}

/**
 * Wraps the filter items in LoadingList, driven by visible, and passes onDismiss straight on to
 * the items.
 */
@Composable
fun modalFilterSheet(
    listState: LazyListState,
    visible: Boolean,
    list: ArrayList<Any>,
    onDismiss: (Boolean) -> Unit
) {
    LoadingList(visible = visible, durationMillis = 100) {
        TransportFilterItems(listState, list, onDismiss)
    }
}
