/*
 * Renders the lazy-list item at an index: it looks up that vehicle, draws SwipeToDeleteVehicle
 * with the item, delete and edit callbacks, then adds a small fixed spacer below it.
 */
package app.parking.vehicles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.parking.UserVehicle
import app.theme.LocalAppSpacing
import app.ui.layout.FixedSpacer

internal class VehicleItemsLambda(private val vehicles: List<UserVehicle>, private val itemContent: (UserVehicle) -> Unit, private val onDelete: (UserVehicle) -> Unit, private val onEdit: (UserVehicle) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    public override operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // get throws if the index is outside the list, so the item count given to the list must
        // equal vehicles.size.
        val vehicle: UserVehicle = vehicles.get(index);
        SwipeToDeleteVehicle(vehicle, itemContent, onDelete, onEdit);
        // The gap height is the theme's small spacing value s.
        FixedSpacer(LocalAppSpacing.current.s)
    }
}
