/*
 * Draws the transport sheet for one transport type. A header shows the type's icon and label.
 * Below it comes one of three bodies, chosen by the current resources: a load-more message when
 * any cluster is present, the item list when only items are present, or a not-found message, with
 * a refresh, when the list is empty.
 */
package app.campaign.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.meep.R
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.TransportType
import app.theme.LocalAppSpacing
import app.ui.ButtonText
import app.ui.StringText
import app.ui.layout.FixedSpacer
import app.ui.layout.ModifiedSpacer
import app.ui.transit.toFilterUI

@Composable
fun ColumnScope.TransportSheetContent(
    viewModel: ShowNetworkErrorAction,
    modifier: LazyListState,
    onItemClick: ResourceItemClickHandler,
    onRefresh: ShowFailureAction,
    type: TransportType,
    resources: State<List<MeepResource>>,
    loading: State<Boolean>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon and label both come from the UI filter derived from the transport type.
        val filter = type.toFilterUI()
        Image(filter.icon, contentDescription = null)
        ModifiedSpacer(LocalAppSpacing.current.xs)
        ButtonText(filter.label, Modifier.fillMaxWidth())
    }
    FixedSpacer(LocalAppSpacing.current.s)
    when {
        // Clusters take priority. For example, [Item, Cluster] lands here, and its items are not
        // listed.
        resources.value.isNotEmpty() && resources.value.any { resource -> resource is MeepResource.Cluster } -> {
            // Keyed on Unit, the effect runs once each time this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) { resourceLoadEffect(viewModel) }
            FixedSpacer(LocalAppSpacing.current.l)
            StringText(
                stringResource(R.string.cluster_load_more),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            FixedSpacer(LocalAppSpacing.current.xl)
        }

        resources.value.isNotEmpty() -> {
            val booleanValue = loading.value
            // The item list is rebuilt on each recomposition, keeping only Item entries in their
            // original order.
            val list = ArrayList<MeepResource.Item>()
            resources.value.forEach { if (it is MeepResource.Item) list += it }
            modalFilterSheet(
                modifier,
                booleanValue,
                list,
                { item -> onItemClick(item) },
            )
        }

        else -> {
            // Refreshes once when the empty branch enters composition, while the not-found text is
            // shown.
            LaunchedEffect(Unit) { onRefresh() }
            FixedSpacer(LocalAppSpacing.current.l)
            StringText(
                stringResource(R.string.no_cars_found),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            FixedSpacer(LocalAppSpacing.current.xl)
        }
    }
}
