package app.campaign.viewmodel

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetState

// Reports whether the sheet is expanded.
fun emitBooleanCoroutine(
  onBooleanEvent: OnBooleanEventLambda,
  sheetController: BottomSheetState
): suspend CoroutineScope.() -> Unit = {
  onBooleanEvent(sheetController.isExpanded)
}
