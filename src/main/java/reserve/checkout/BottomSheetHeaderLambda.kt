/*
 * Renders the header of a vehicle-sharing bottom sheet inside a column. It feeds SharingInfo the
 * vehicle, the fare and the promotion read from the shared SyraRiaState, and whether the action
 * button is a QR-scan action. Because the state's value is read during composition, a change to
 * its estimation or promotion recomposes the header.
 */
package reserve.checkout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.meep.domain.models.Fare
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.Sharing
import app.meep.domain.models.promotions.Promotion
import app.booking.ActionButtonModel
import syraria.SyraRiaState
import app.theme.LocalAppSpacing

public class BottomSheetHeaderLambda(
    public val sharing: Sharing,
    public val actionButtonModel: ActionButtonModel,
    public val state: MutableState<SyraRiaState>,
) {
    @Composable
    public operator fun ColumnScope.invoke() {
        val modifierPadding = LocalAppSpacing.current.s
        // Top padding is zero, while start, end and bottom all use the theme's s spacing.
        val modifier =
            Modifier.fillMaxWidth()
                .padding(start = modifierPadding, top = 0.dp, end = modifierPadding,
                    bottom = modifierPadding)
        // The fare stays null until the state holds an estimation, and SharingInfo receives that
        // null unchanged.
        val fare: Fare? = state.value.estimation?.fare
        val promotion: Promotion? = state.value.promotion
        // Only the QrScanAction variant sets this flag, and every other ActionButtonModel passes
        // false.
        val isQrScanning: Boolean = actionButtonModel is ActionButtonModel.QrScanAction
        SharingInfo(modifier = modifier, sharing = sharing, fare = fare, promotion = promotion,
            isQrScanning = isQrScanning)
    }
}
