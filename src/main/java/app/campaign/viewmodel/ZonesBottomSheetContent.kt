package app.campaign.viewmodel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.TransportType
import banner.BannerInfo
import features.Feature

// Content shown in the middle section of the dynamically sized bottom sheet.
fun bottomSheetMiddleContent(
  features: List<Feature>,
  transportTypes: Set<TransportType>,
  banners: List<BannerInfo>,
  isRefreshing: Boolean,
  isMapReady: Boolean,
  isSearchEnabled: Boolean,
  onTransportFilterClick: TransportFilterClickHandler,
  onToggleChanged: OnToggleChangedLambda,
  onCampaignBannerClick: CampaignBannerClickHandler,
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
): @Composable ColumnScope.() -> Unit = {
  ZonesBottomSheetContent(
    features,
    transportTypes,
    banners,
    isRefreshing,
    isMapReady,
    isSearchEnabled,
    onTransportFilterClick,
    onToggleChanged,
    onCampaignBannerClick,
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
