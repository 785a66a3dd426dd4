package app.transit.routedetail

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.meep.domain.models.stop.StopRealtimeInfo
import drarador.UpReference

// kind 0 passes the tapped stop on; any other kind goes back in the web view, or navigates up when it can't
class ClickAction(private val kind: Int, private val callback: Any?, private val source: Any?) : () -> Unit {
   /**
    * The casts depend on kind: a mismatched callback or source fails with a ClassCastException at
    * tap time, not at construction.
    */
   override fun invoke() {
        when (kind) {
            0 -> {
                val info = source as StopRealtimeInfo
                val handler = callback as RouteStopSelectHandler
                handler(info.stop)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val webView = (source as MutableState<WebView?>).value
                val onNavigateUp = callback as UpReference
                // A null web view counts as having no history, so the tap navigates up.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    onNavigateUp()
                }
            }
        }
    }
}
