package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.booking.BottomSheetState
import kotlinx.coroutines.CoroutineScope

// Waits for the sheet to be dismissed, then requests the prompt if one is pending.
fun showDialogIfNeededCoroutine(
  bottomSheetState: BottomSheetState,
  viewModel: ZonesViewModel,
  uiState: MutableState<ZonesUiState>,
  promptState: MutableState<PromptState>
): suspend CoroutineScope.() -> Unit = {
  bottomSheetState.awaitDismiss {
    // The sheet is marked dismissed before the prompt is requested, whether or not a prompt is
    // pending.
    viewModel.setSheetDismissed(true)
    // A prompt is requested only when the UI state holds a pending one.
    if (uiState.value.pendingPrompt != null) {
      promptState.value = PromptState.Requested
    }
  }
}
