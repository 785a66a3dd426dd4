/*
 * Passes its arguments unchanged to transportFilterSection, under that function's parameter names.
 * The sheet state becomes currentScaffoldState and the ShowNetworkErrorAction becomes viewModel.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.Composable
import app.booking.SheetModifierProvider
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.TransportType

@Composable
fun RecomposeSheetContent(
    sheetState: SheetModifierProvider,
    resources: ArrayList<MeepResource.Item>,
    transportType: TransportType,
    onItemClick: ResourceItemClickHandler,
    onRefresh: ShowFailureAction,
    viewModel: ShowNetworkErrorAction,
) {
    transportFilterSection(
        currentScaffoldState = sheetState,
        modelsList = resources,
        transportType = transportType,
        onItemClick = onItemClick,
        onRefresh = onRefresh,
        viewModel = viewModel,
    )
}
