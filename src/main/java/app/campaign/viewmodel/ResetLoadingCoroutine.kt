package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.booking.BottomSheetState
import kotlinx.coroutines.CoroutineScope

// Moves a pending prompt to shown once the sheet is visible.
fun resetLoadingCoroutine(
  bottomSheetState: BottomSheetState,
  promptState: MutableState<PromptState>
): suspend CoroutineScope.() -> Unit = {
  if (promptState.value == PromptState.Pending && bottomSheetState.scaffoldState.sheetState.isVisible) {
    // Only a pending prompt advances, and only while the sheet is visible; otherwise the state is
    // left untouched.
    promptState.value = PromptState.Shown
  }
}
