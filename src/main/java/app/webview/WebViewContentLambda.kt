/*
 * Composable that forwards all its parameters, in the same order, to CardState and adds nothing of
 * its own.
 */
package app.webview

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun WebViewContentLambda(
    holder: WebViewHolder,
    layoutParams: FrameLayout.LayoutParams,
    modifier: Modifier,
    enabled: Boolean,
    reserveFlow: ReserveFlowLambda,
    onCreate: (WebView) -> Unit,
    onUpdate: (WebView) -> Unit,
    viewClient: WebViewClient,
    chromeClient: WebChromeClient,
    factory: ((Context) -> WebView)?,
) {
    // Arguments are passed by position, so swapping two same-typed lambdas such as onCreate and
    // onUpdate would still compile.
    CardState(
        holder,
        layoutParams,
        modifier,
        enabled,
        reserveFlow,
        onCreate,
        onUpdate,
        viewClient,
        chromeClient,
        factory,
    )
}
