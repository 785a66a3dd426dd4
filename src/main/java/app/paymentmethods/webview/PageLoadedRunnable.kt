/*
 * Runnable that sets the shared page-loaded flag to true when it runs.
 */
package app.paymentmethods.webview

import androidx.compose.runtime.MutableState

class PageLoadedRunnable(private val isPageLoaded: MutableState<Boolean>) : Runnable {
    override fun run() {
        isPageLoaded.value = true
    }
}
