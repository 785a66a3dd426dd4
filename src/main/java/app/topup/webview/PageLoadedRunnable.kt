/*
 * Runnable that sets a Compose state flag to true and never sets it back to false.
 */
package app.topup.webview

import androidx.compose.runtime.MutableState

internal class PageLoadedRunnable(private val isPageLoaded: MutableState<Boolean>) : Runnable {
    override fun run() {
        isPageLoaded.value = true
    }
}
