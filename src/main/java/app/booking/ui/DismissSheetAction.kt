/*
 * Callback object that hides the held bottom sheet controller, passing VtcCompany.NONE, each time
 * it is invoked.
 */
package app.booking.ui

import app.tracking.events.VtcBottomSheetController
import app.tracking.events.VtcCompany

/**
 * Dismisses the bottom sheet
 */
class DismissSheetAction(
    val sheetController: VtcBottomSheetController,
) : () -> Unit {
    override fun invoke() {
        sheetController.hide(VtcCompany.NONE)
    }
}
