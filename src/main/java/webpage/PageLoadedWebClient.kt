/*
 * WebView client that reacts to every finished page load. It injects a script through a
 * javascript: URL. After a short delay it sets the shared isPageLoaded flag, which the content
 * reads to decide when to lift its cover.
 */
package webpage

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.google.accompanist.web.AccompanistWebViewClient

class PageLoadedWebClient(
    private val isPageLoaded: MutableState<Boolean>,
) : AccompanistWebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        // Calls the base first, so the accompanist WebViewState still records that loading has
        // finished.
        super.onPageFinished(view, url)
        // Hide the site's banner, header, breadcrumbs, footer and ad blocks
        view.loadUrl(
            "javascript:(function() { function hide(e) { if (e) e.style.display='none'; } hide(document.getElementById('alertSmartBanner')); hide(document.getElementById('header')); hide(document.getElementById('p_p_id_com_liferay_journal_content_web_portlet_JournalContentPortlet_INSTANCE_M2gSGJRhJRzJ_')); hide(document.getElementById('p_p_id_com_liferay_journal_content_web_portlet_JournalContentPortlet_INSTANCE_MbzG8CLy68ho_')); hide(document.getElementById('p_p_id_com_liferay_journal_content_web_portlet_JournalContentPortlet_INSTANCE_F5jBFz8VbufP_')); hide(document.querySelector('.migas-pan')); hide(document.querySelector('.footer')); hide(document.getElementById('p_p_id_com_liferay_journal_content_web_portlet_JournalContentPortlet_INSTANCE_contenidoinferiorpublicidad_')); })()",
        )
        // Posted to the main looper 100 ms later, which gives the injected script time to run
        // before the cover is removed. The flag is therefore always changed on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(PageLoadedRunnable(isPageLoaded), 100)
    }
}
