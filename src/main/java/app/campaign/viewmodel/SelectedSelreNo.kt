/*
 * Picks the bottom sheet content for the selected map resource and wires the parent's callbacks
 * into it. A group of resources shows AlertsScreen. Single resources get a sheet per subtype, and
 * any other single item shows only its company zone name. The expanded flag is reported whenever
 * the sheet's value changes. The same callbacks reach different sheets under different parameter
 * names, so this function is where each mapping is set.
 */
package app.campaign.viewmodel

import meltevia.AlertsScreen
import features.Feature
import androidx.compose.material.BottomSheetState as f_2
import selvoro.TransitStopBottomSheet
import selreno.ChargingPointSheet
import app.booking.SheetModifierProvider
import app.meep.domain.models.MeepResource
import app.search.flow.ConfirmCoordinateAction
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.TapAndGoAction
import app.search.flow.ShareStopLambda
import app.search.flow.OpenHomeAction
import app.search.flow.ReserveTokenHandler
import app.search.flow.OpenRouteDetailsAction as RouteDetailSelectedLambda
import app.search.flow.SelectPriceIntervalsAction
import app.search.flow.StopSelectedLambda
import app.bottomnav.StoreContextLambda
import app.laas.viewmodel.resourceScreen
import app.sharing.ui.BicycleSharingContent
import app.ui.OverlineText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import parking3.ParkingDetailSheet
import searchflow.AddPaymentMethodAction
import reserve.checkout.VehicleSharingScreen

/**
 * Must run in composition. isExpanded and isEnabled reach only the transit sheet, as showMap and
 * isLoading. productGetter reaches only the bicycle sheet. selectPriceIntervalsAction and
 * confirmCoordinateAction reach only the vehicle sharing sheet.
 */
@Composable
fun SheetModifierProvider.SelreNoContent(
    bottomSheetState: f_2,
    selectedResource: MeepResource.Item,
    appFeatures: List<Feature>,
    isExpanded: Boolean,
    isEnabled: Boolean,
    onTelroVikActiveChange: SetFlagLambda,
    companyZoneHandler: CompanyZoneSearchCallback,
    storeContext: StoreContextLambda,
    gamificationOptionsContinuation: CompanyZoneSelectedHandler,
    productGetter: BuildProductGetter,
    navigateToRoute: ShareStopLambda,
    reserveTokenHandler: ReserveTokenHandler,
    navigateToAction: TapAndGoAction,
    openHomeAction: OpenHomeAction,
    selectPriceIntervalsAction: SelectPriceIntervalsAction,
    confirmCoordinateAction: ConfirmCoordinateAction,
    itineraryViewModel: CoordinatesSelectedHandler,
    navigateMenuAction: NavigateMenuActionLambda,
    stopSelectedAction: StopSelectedLambda,
    routeDetailSelected: RouteDetailSelectedLambda,
    onStateChanged: IntegrityTokenGetter,
) {
    // Keyed on currentValue, the effect runs once on first composition. It runs again each time
    // the sheet moves to another value, reporting isExpanded as read at that moment.
    LaunchedEffect(bottomSheetState.currentValue, block = {
        onStateChanged(bottomSheetState.isExpanded)
    })

    when (selectedResource) {
        is MeepResource.Item.Group -> {
            AlertsScreen(
                resourcesGroup = selectedResource,
                appFeatures = appFeatures,
                shouldValidUserRequestLibraryAccess = null,
                gamificationOptionsContinuation = gamificationOptionsContinuation,
                navigateToRoute = navigateToRoute,
                navigateToAction = navigateToAction,
                itineraryViewModel = itineraryViewModel,
                navigateMenuAction = navigateMenuAction,
                routeDetailSelected = routeDetailSelected
            )
        }

        is MeepResource.Item.Single -> {
            when (selectedResource) {
                is MeepResource.Item.Single.Transit -> {
                    // onError is an empty lambda here. The timetable callback converts the
                    // resource with toStop() before handing it to stopSelectedAction.
                    TransitStopBottomSheet(
                        selectedResource = selectedResource,
                        appFeatures = appFeatures,
                        showMap = isExpanded,
                        isLoading = isEnabled,
                        onTelroVikActiveChange = onTelroVikActiveChange,
                        onToggle = companyZoneHandler,
                        onError = {},
                        onShareClick = navigateToRoute,
                        onTapAndGoClick = navigateToAction,
                        onCoordinateSelected = itineraryViewModel,
                        onDismiss = navigateMenuAction,
                        navigateToTimetable = { stopSelectedAction(selectedResource.toStop()) },
                        onFeatureClick = routeDetailSelected
                    )
                }

                is MeepResource.Item.Single.VehicleSharing.Sharing -> {
                    // Only the Sharing subtype reaches this branch. BicycleSharing is matched
                    // separately below, so any other VehicleSharing subtype falls to the else
                    // branch.
                    VehicleSharingScreen(
                        vehicleSharing = selectedResource,
                        storeContext = storeContext,
                        reserveTokenHandler = reserveTokenHandler,
                        openHomeAction = openHomeAction,
                        selectPriceIntervalsAction = selectPriceIntervalsAction,
                        navigateMenuAction = navigateMenuAction,
                        confirmCoordinateAction = confirmCoordinateAction,
                        itineraryViewModel = itineraryViewModel
                    )
                }

                is MeepResource.Item.Single.VehicleSharing.BicycleSharing -> {
                    // Callbacks are renamed here: productGetter becomes itemSelect,
                    // reserveTokenHandler becomes lazyScope and openHomeAction becomes
                    // viewModelHolder. A new AddPaymentMethodAction wrapping navigateMenuAction is
                    // built on every recomposition of this branch.
                    BicycleSharingContent(
                        selectedResource = selectedResource,
                        storeContext = storeContext,
                        itemSelect = productGetter,
                        lazyScope = reserveTokenHandler,
                        viewModelHolder = openHomeAction,
                        coordinatesSelectedHandler = itineraryViewModel,
                        addPaymentMethod = AddPaymentMethodAction(navigateMenuAction)
                    )
                }

                is MeepResource.Item.Single.GeneralServicesLaaS -> resourceScreen(
                    selectedResource = selectedResource,
                    coordinatesSelectedHandler = itineraryViewModel,
                    navigateMenuActionLambda = navigateMenuAction
                )

                is MeepResource.Item.Single.Parking -> {
                    // Parking receives storeContext as onInfoClick, the coordinate handler as
                    // sheetState and the menu action as flags.
                    ParkingDetailSheet(
                        selectedResource = selectedResource,
                        onInfoClick = storeContext,
                        sheetState = itineraryViewModel,
                        flags = navigateMenuAction
                    )
                }

                is MeepResource.Item.Single.ElectricChargingPoint -> {
                    // Charging points get only the coordinate handler and the menu action, the
                    // latter as buildModelGetter.
                    ChargingPointSheet(
                        selectedResource = selectedResource,
                        itineraryViewModel = itineraryViewModel,
                        buildModelGetter = navigateMenuAction
                    )
                }

                else -> {
                    // Fallback for every other Single subtype: only the company zone's name is
                    // shown.
                    OverlineText(text = selectedResource.companyZone.name)
                }
            }
        }

        // other items have no sheet
        else -> {}
    }
}
