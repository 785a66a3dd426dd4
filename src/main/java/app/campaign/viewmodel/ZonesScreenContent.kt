/*
 * Builds the zones screen as a composable lambda. The lambda captures the sheet setup, the
 * feature, filter and banner data, the loading flags and the event handlers. When it is composed,
 * it passes every one of them to ZonesScreen unchanged and in the same order.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.Composable
import app.booking.SheetModifierProvider
import app.meep.domain.models.companyZone.TransportType
import banner.BannerInfo
import features.Feature
import app.booking.BottomSheetState

/**
 * No work happens at call time, and the returned lambda only reads the values captured here, so
 * new data needs a new lambda. Arguments are passed by position, so reordering parameters here or
 * in ZonesScreen can swap same-typed ones, such as the three booleans.
 */
fun zonesScreenContent(
  sheetModifierProvider: SheetModifierProvider,
  sheetController: BottomSheetState,
  features: List<Feature>,
  transportTypes: Set<TransportType>,
  banners: List<BannerInfo>,
  isRefreshing: Boolean,
  isMapReady: Boolean,
  isSearchEnabled: Boolean,
  onTransportFilterClick: TransportFilterClickHandler,
  onToggleChanged: OnToggleChangedLambda,
  onCampaignBannerClick: CampaignBannerClickHandler,
  onBooleanEvent: OnBooleanEventLambda,
  trackAndInvoke: TrackAndInvokeAction,
  trackAndRun: TrackAndRunAction,
  trackAndCall: TrackAndCallAction,
  onClickEvent: ClickEventLambda,
  onClearList: ClearListLambda,
  onOpenEvent: OpenEventLambda,
  onDismissEvent: DismissEventLambda,
  onResetEvent: ResetEventLambda,
  onDismissAction: DismissAction2,
  onConfirm: TrackedConfirmAction,
  onCancel: TrackedCancelAction
): @Composable () -> Unit = {
  ZonesScreen(
    sheetModifierProvider,
    sheetController,
    features,
    transportTypes,
    banners,
    isRefreshing,
    isMapReady,
    isSearchEnabled,
    onTransportFilterClick,
    onToggleChanged,
    onCampaignBannerClick,
    onBooleanEvent,
    trackAndInvoke,
    trackAndRun,
    trackAndCall,
    onClickEvent,
    onClearList,
    onOpenEvent,
    onDismissEvent,
    onResetEvent,
    onDismissAction,
    onConfirm,
    onCancel
  )
}
