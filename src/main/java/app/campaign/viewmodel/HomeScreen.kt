package app.campaign.viewmodel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.meep.domain.models.companyZone.TransportType
import app.theme.LocalAppSpacing
import app.ui.ButtonText
import app.ui.layout.FixedSpacer
import app.ui.transit.HomeGrid
import app.ui.transit.toFilterUI
import banner.BannerInfo
import features.Feature
import androidx.compose.material3.SheetState

@Composable
fun SheetModifierProvider.HomeBottomSheet(
    bottomSheetState: SheetState,
    features: List<Feature>,
    transportFilters: Set<TransportType>,
    banners: List<BannerInfo>,
    isRefreshing: Boolean,
    isMapReady: Boolean,
    isSearchEnabled: Boolean,
    savedTokenGetter: SavedTokenGetter,
    bannerState: BannerState,
    bookingScreenState: BookingScreenState,
    sheetCallback: SheetCallback,
    carLegContent: CarLegContent,
    reserveFlowLambda: ReserveFlowLambda,
    applicationScope: ApplicationScope,
    cancelContinuation: CancelContinuation,
    confirmContinuation: ConfirmContinuation,
    cardState: CardState,
    addressText: AddressText,
    listState: ListState,
    mapState: MapState2,
    actionState: ActionState,
    emptyComposableLambda: EmptyComposableLambda,
) {
    val sheetValue = bottomSheetState.currentValue
    // Keyed on both arguments so a new callback or sheet state rebuilds the coroutine instead of
    // reusing a stale one.
    val function = remember(sheetCallback, bottomSheetState) {
        app.campaign.viewmodel.EmitBooleanCoroutine(
            sheetCallback,
            bottomSheetState
        )
    }
    // Restarts the effect whenever the sheet's current value changes, so the callback sees every
    // settled value.
    LaunchedEffect(sheetValue, function)
    // The receiver is passed on so the middle content can apply the sheet's modifiers.
    MiddleContent(
        sheetModifierProvider = this,
        alignment = Alignment.CenterHorizontally,
        content = {
            HomeContent(
                features,
                transportFilters,
                banners,
                isRefreshing,
                isMapReady,
                isSearchEnabled,
                savedTokenGetter,
                bannerState,
                bookingScreenState,
                carLegContent,
                reserveFlowLambda,
                applicationScope,
                cancelContinuation,
                confirmContinuation,
                cardState,
                addressText,
                listState,
                mapState,
                actionState,
                emptyComposableLambda,
            )
        },
    )
}

@Composable
fun HomeContent(
    features: List<Feature>,
    transportFilters: Set<TransportType>,
    banners: List<BannerInfo>,
    isRefreshing: Boolean,
    isMapReady: Boolean,
    isSearchEnabled: Boolean,
    savedTokenGetter: SavedTokenGetter,
    bannerState: BannerState,
    bookingScreenState: BookingScreenState,
    carLegContent: CarLegContent,
    reserveFlowLambda: ReserveFlowLambda,
    applicationScope: ApplicationScope,
    cancelContinuation: CancelContinuation,
    confirmContinuation: ConfirmContinuation,
    cardState: CardState,
    addressText: AddressText,
    listState: ListState,
    mapState: MapState2,
    actionState: ActionState,
    emptyComposableLambda: EmptyComposableLambda,
) {
    ButtonText(
        text = stringResource(2131952329),
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = LocalAppSpacing.current.s),
    )
    FixedSpacer(height = LocalAppSpacing.current.s)
    // A LinkedHashSet sized to the input keeps the filters in their original iteration order after
    // conversion, which a plain set would not guarantee.
    val set = transportFilters.mapTo(LinkedHashSet(transportFilters.size)) { transportType: TransportType -> transportType.toFilterUI() }
    HomeGrid(
        features = features,
        transportFilters = set,
        banners = banners,
        isRefreshing = isRefreshing,
        isMapReady = isMapReady,
        isSearchEnabled = isSearchEnabled,
        savedTokenGetter = savedTokenGetter,
        bannerState = bannerState,
        bookingScreenState = bookingScreenState,
        carLegContent = carLegContent,
        reserveFlowLambda = reserveFlowLambda,
        applicationScope = applicationScope,
        cancelContinuation = cancelContinuation,
        confirmContinuation = confirmContinuation,
        cardState = cardState,
        addressText = addressText,
        listState = listState,
        mapState = mapState,
        actionState = actionState,
        emptyComposableLambda = emptyComposableLambda,
    )
}
