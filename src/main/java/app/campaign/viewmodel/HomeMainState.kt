/*
 * An immutable snapshot of the home sheet's filters, banners, selected filter and zone, and
 * features.
 */
package app.campaign.viewmodel

import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.zone.Zone
import banner.BannerInfo
import features.Feature

/**
 * Both loading flags start true, so a fresh state shows as loading until something sets them
 * false.
 */
data class HomeMainState(
    val transportFilters: Set<TransportType> = emptySet(),
    val banners: List<BannerInfo> = emptyList(),
    val selectedFilter: TransportType? = null,
    val selectedZone: Zone? = null,
    val features: List<Feature> = emptyList(),
    val isLoadingTransportFilters: Boolean = true,
    val isLoadingBanners: Boolean = true
)
