package app.ui.about

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns

/**
 * The about paragraph's click: a web address at the clicked character opens in the browser; a click elsewhere does
 * nothing. Written from its one caller, [AboutScreen].
 */
class ParagraphClickHandler(
    private val context: Context,
    private val paragraph: String,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        val matcher = Patterns.WEB_URL.matcher(paragraph)
        while (matcher.find()) {
            if (offset in matcher.start() until matcher.end()) {
                val url = matcher.group().let { if (it.startsWith("http")) it else "https://$it" }
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (_: ActivityNotFoundException) {
                }
                return
            }
        }
    }
}
