/*
 * Collapses a bottom sheet and logs any Exception the collapse throws instead of rethrowing it, so
 * callers need no try block.
 */
package ui2

import androidx.compose.material.BottomSheetState
import app.logging.AppLogger

suspend fun animateCollapse(state: BottomSheetState) {
    try {
        state.collapse()
    } catch (e: Exception) {
        AppLogger.instance.logThrowable(e)
    }
}
