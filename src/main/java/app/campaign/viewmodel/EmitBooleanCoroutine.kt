package app.campaign.viewmodel

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// Reports the current sheet visibility.
@OptIn(ExperimentalMaterial3Api::class)
fun emitBooleanCoroutine(
  onBooleanEvent: OnBooleanEventLambda,
  sheetController: SheetState
): suspend CoroutineScope.() -> Unit = {
  onBooleanEvent(sheetController.isVisible)
}
