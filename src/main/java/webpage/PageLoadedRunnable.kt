/*
 * Marks the page as loaded by setting the shared flag to true.
 */
package webpage

import androidx.compose.runtime.MutableState

class PageLoadedRunnable(
    private val isPageLoaded: MutableState<Boolean>,
) : Runnable {
    override fun run() {
        isPageLoaded.value = true
    }
}
