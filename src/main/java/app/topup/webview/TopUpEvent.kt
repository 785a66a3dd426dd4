/*
 * Declares the events the top-up view model can emit; Finish prints as TopUpFinish.
 */
package app.topup.webview

sealed class TopUpEvent {
    data object Finish : TopUpEvent() {
        override fun toString(): String {
            return "TopUpFinish"
        }
    }
}
