package app.campaign.viewmodel

import kotlinx.coroutines.CoroutineScope
import sheet.SheetController

// Reports the current sheet visibility.
fun emitBooleanCoroutine(
  onBooleanEvent: OnBooleanEventLambda,
  sheetController: SheetController
): suspend CoroutineScope.() -> Unit = {
  onBooleanEvent(sheetController.isVisible)
}
