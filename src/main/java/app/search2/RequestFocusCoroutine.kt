package app.search2

import app.logging.AppLogger
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

/**
 * Waits 400 ms before requesting focus; any exception is logged and swallowed, so a failed request
 * never cancels the caller.
 */
internal suspend fun RequestFocusCoroutine(focusState: FocusRequester) {
    // Give the screen time to settle before requesting focus
    delay(400)
    try {
        focusState.requestFocus()
    } catch (ex: Exception) {
        AppLogger.instance.logError("Trying to request focus on SearchScreen", ex)
    }
}
