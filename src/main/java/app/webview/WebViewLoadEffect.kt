/*
 * Runs each new command from the holder's state on the WebView as a post, a data load or a URL
 * load.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

@Composable
private fun WebViewLoadEffect(holder: WebViewHolder, webView: WebView) {
    // Keyed on Unit, so collection starts once and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        // Equal consecutive commands are not emitted again.
        snapshotFlow { holder.command.value }.collect { command ->
            when (command) {
                SharingCommand.Idle -> Unit
                is SharingCommand.PostUrl -> webView.postUrl(command.url, command.postData)
                is SharingCommand.LoadData -> webView.loadDataWithBaseURL(
                    command.baseUrl,
                    command.html,
                    command.mimeType,
                    command.encoding,
                    command.historyUrl,
                )

                is SharingCommand.LoadUrl -> webView.loadUrl(command.url, command.headers)
            }
        }
    }
}
