/*
 * Renders the price-interval section of the sharing sheet in a column and wires its click to
 * SelectPriceIntervalsAction.
 */
package reserve.checkout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.Sharing
import app.search.flow.SelectPriceIntervalsAction
import app.theme.LocalAppSpacing

public class BottomSheetMiddleLambda(public val sharing: Sharing,
    public val selectPriceIntervalsAction: SelectPriceIntervalsAction) {
    @Composable
    public operator fun ColumnScope.invoke() {
        val modifier = Modifier.fillMaxWidth().padding(LocalAppSpacing.current.s)
        // On each click the callback passes this instance's company zone name and its
        // priceByInterval list, so the action always gets the intervals of the sharing this object
        // was built with.
        PriceIntervals(modifier = modifier, sharing = sharing, onIntervalsClicked = {
            selectPriceIntervalsAction.invoke(sharing.companyZone.name, sharing.priceByInterval)
        })
    }
}
