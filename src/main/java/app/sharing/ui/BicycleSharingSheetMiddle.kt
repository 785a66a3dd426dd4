/*
 * Holds a bicycle-sharing resource and an item-select callback, and exposes a ColumnScope
 * extension that renders ResourceList with both.
 */
package app.sharing.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.campaign.viewmodel.ItemSelectFunction
import app.meep.domain.models.MeepResource

public class BicycleSharingSheetMiddle(
    private val sharing: MeepResource.Item.Single.VehicleSharing.BicycleSharing,
    private val callbacks: ItemSelectFunction,
) {
    @Composable
    public fun ColumnScope.BicycleSharingSheetMiddle() {
        // The callback goes through unchanged, so ItemSelectFunction handles every selection.
        ResourceList(
            sharing = sharing,
            itemSelect = callbacks,
        )
    }
}
