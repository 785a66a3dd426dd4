/*
 * Builds a no-argument callback that calls logSharingEndErrorClose on the given controller.
 */
package app.meep.tripcontrol

import app.tracking.events.ReserveController

fun CloseSheetAction(sheet: ReserveController): () -> Unit = {
    sheet.logSharingEndErrorClose()
}
