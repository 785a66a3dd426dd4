/*
 * Wraps a bicycle-sharing resource and a shared SyraRiaState so that a ColumnScope extension can
 * render BicycleSharingHeader from them.
 */
package app.sharing.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import syraria.SyraRiaState
import app.meep.domain.models.MeepResource

public class BicycleSharingSheetHeader(
    private val sharing: MeepResource.Item.Single.VehicleSharing.BicycleSharing,
    private val state: MutableState<SyraRiaState>,
) {
    @Composable
    public fun ColumnScope.BicycleSharingSheetHeader() {
        // Reading state.value during composition makes this header recompose whenever the shared
        // state changes.
        BicycleSharingHeader(
            state = state.value,
            resource = sharing,
        )
    }
}
