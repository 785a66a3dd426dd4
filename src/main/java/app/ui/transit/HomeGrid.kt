/*
 * Builds the home screen's fixed-column lazy grid. The transport filter cells come first, then a
 * header item, then optional more-filters, leg fare selection and banner items. The cell count and
 * column count come from the filters and the loading flag, and they size the per-row Dp list
 * handed to TransitItemsLambda. Navigation callbacks pass unchanged to HeaderItemLambda, and
 * banner clicks go to BannersLambda.
 */
package app.ui.transit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.meep.domain.models.companyZone.TransportType
import app.theme.AppTheme
import banner.BannerInfo
import features.Feature
import kotlin.math.ceil

@Composable
fun HomeGrid(
    features: List<Feature>,
    transportFiltersUI: Set<TransportFilterUI>,
    banners: List<BannerInfo>,
    showAction: Boolean,
    loading: Boolean,
    showLegFareSelection: Boolean,
    onFilterSelected: (TransportType) -> Unit,
    onShowMoreTransportFilters: (Boolean) -> Unit,
    onBannerClicked: (BannerInfo) -> Unit,
    navigateToAlsaOnDemandService: () -> Unit,
    navigateToAlsaServicesByZones: () -> Unit,
    navigateToDoorToGate: () -> Unit,
    navigateToFerryTickets: () -> Unit,
    navigateToGeoActio: () -> Unit,
    navigateToHolaBarcelonaWebView: () -> Unit,
    navigateToLines: () -> Unit,
    navigateToLottery: () -> Unit,
    navigateToPromotions: () -> Unit,
    navigateToServiceDisruptions: () -> Unit,
    navigateToTimeTables: () -> Unit,
) {
    // Keyed on features, so a new feature list recreates this state as false. Here it is only read
    // and handed to StateBoundLambda.
    val showMoreFilters = remember(features) { mutableStateOf(value = false) }
    val configuration = LocalContext.current
    val filters = transportFiltersUI.filter { it.type!=TransportType.Unknown }
    val showMoreFiltersButton = filters.size > 6
    // While loading there are 6 cells. With up to six filters there is one cell per filter. With
    // more than six there are 6 cells, unless showAction adds one cell beyond the filter count;
    // for example, 8 filters with showAction give n = 9.
    val n: Int = if (!loading) {
        if (!showMoreFiltersButton) {
            filters.size
        }
        else {
            if (showAction) {
                filters.size + 1
            }
            else {
                6
            }
        }
    }
    else {
        6
    }
    var columns = 3
    // With one or two loaded filters the grid shrinks to that many columns, so 2 filters give 2
    // columns. With no filters it stays at 3, so columns is never zero in the division below.
    if (!loading && filters.isNotEmpty() && filters.size < 3) {
        columns = filters.size
    }
    // The division rounds up, so 7 cells over 3 columns give 3 rows.
    val rows = ceil(
        n.toDouble() / columns.toDouble()
    ).toInt()
    // One unspecified entry per grid row
    val saveableStateHolder2 = remember(
        n
    ) {
        val savedStateRegistry3 = mutableStateListOf<Dp>()
        val usedNames2 = rows
        val from2 = List(usedNames2) { Dp.Unspecified }
        savedStateRegistry3.addAll(
            from2
        )
        savedStateRegistry3
    }
    // The theme's s spacing is used for the cell gaps and for the start, end and bottom padding,
    // with no top padding.
    val spacing = AppTheme.LocalAppSpacing.current.s
    val horizontalArrangement = Arrangement.spacedBy(spacing)
    val contentPadding2 = PaddingValues( start= spacing, top = 0.dp, end= spacing, bottom= spacing)
    val configuration2 = GridCells.Fixed(
        columns
    )

    // The same spacedBy arrangement sets both the row gaps and the column gaps.
    LazyVerticalGrid(
        columns = configuration2,
        contentPadding = contentPadding2,
        verticalArrangement = horizontalArrangement,
        horizontalArrangement= horizontalArrangement
    ) {
        val transitItemsLambda = TransitItemsLambda(
            columns,
            saveableStateHolder2,
            loading,
            n,
            showMoreFiltersButton,
            showAction,
            onShowMoreTransportFilters,
            filters,
            configuration,
            onFilterSelected,
        )

        // With a null key, cells are identified by position. Each of the n cells is drawn by the
        // single TransitItemsLambda.
        items(
            count = n,
            key = null,
            itemContent = transitItemsLambda
        )
        val headerLambda = HeaderItemLambda(
            features,
            banners,
            navigateToAlsaServicesByZones,
            navigateToAlsaOnDemandService,
            navigateToDoorToGate,
            navigateToHolaBarcelonaWebView,
            navigateToPromotions,
            navigateToServiceDisruptions,
            navigateToLottery,
            navigateToGeoActio,
            navigateToLines,
            navigateToFerryTickets,
            navigateToTimeTables,
        )
        item(
            span = HeaderSpanLambda(columns),
            content = headerLambda,
        )
        if (showMoreFilters.value) {
            item(span = MoreFiltersSpanLambda(columns), content = StateBoundLambda(showMoreFilters))
        }
        if (showLegFareSelection) {
            item(
                span = LegFareSelectionSpanLambda(
                    columns
                ),
                content = ItemSingletons.itemContent,
            )
        }
        // The banner item is left out entirely when there are no banners. When present, it spans
        // the full column count.
        if (banners.isNotEmpty()) {
            item(
                span = GridSpanLambda(columns),
                content = { BannersLambda(onBannerClicked, banners)(this) },
            )
        }
    }
}
