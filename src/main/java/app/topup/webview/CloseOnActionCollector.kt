/*
 * Closes the screen when a collected TopUpEvent is Finish. Every other event, and the coroutine
 * scope, are ignored.
 */
package app.topup.webview

import kotlinx.coroutines.CoroutineScope
import navigation.UpReference

class CloseOnActionCollector(private val onClose: UpReference) : suspend (CoroutineScope, TopUpEvent) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, value: TopUpEvent) {
        if (value == TopUpEvent.Finish) onClose()
    }
}
