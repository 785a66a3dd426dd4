package app.payment.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Puts [text] on the clipboard, then, in [coroutineScope], hands [onLaunch] the step that shows a message on a snackbar host
 * (the caller passes its host and the "copied" label).
 */
fun copyTextToClipboard(
    context: Context,
    text: String,
    coroutineScope: CoroutineScope,
    onLaunch: suspend (suspend (SnackbarsHostState, String) -> Unit) -> Unit,
) {
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(text, text))
    coroutineScope.launch { onLaunch { state, message -> state.showInfo(message) } }
}
