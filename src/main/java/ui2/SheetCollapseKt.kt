package ui2

import androidx.compose.material.animateTo
import app.logging.AppLogger
import sheet.BottomSheetState
import sheet.LoadStatus

/**
 * Exceptions from the animation, including cancellation, are logged instead of rethrown, so a
 * failed collapse never reaches the caller.
 */
suspend fun animateCollapse(state: BottomSheetState) {
    try {
        state.sheet.animateTo(LoadStatus.Collapsed, state.sheet.lastVelocity)
    } catch (e: Exception) {
        AppLogger.instance.logThrowable(e)
    }
}
