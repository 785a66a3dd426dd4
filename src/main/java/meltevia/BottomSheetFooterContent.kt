/*
 * Renders the bottom sheet footer by passing the stored action-button model, the group's position
 * and the two footer callbacks to CoordinateSheet.renderPanel.
 */
package meltevia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.booking.ActionButtonModel
import app.booking.CoordinateSheet
import app.meep.domain.models.MeepResource

/**
 * Footer content composable for the bottom sheet.
 */
internal class BottomSheetFooterContent(
    private val footerProvider: ActionButtonModel,
    private val group: MeepResource.Item.Group,
    private val footerState: Function2<MeepResource, Boolean, Unit>,
    private val footerAction: Function1<String, Unit>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Every other argument is a fixed null or false, so the panel varies between instances
        // only through the button model, the group position and the footerState and footerAction
        // callbacks.
        CoordinateSheet.renderPanel(
            null,
            null,
            false,
            false,
            false,
            false,
            footerProvider,
            group.position,
            false,
            footerState,
            footerAction,
            null,
            null
        )
    }
}
