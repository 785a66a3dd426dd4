/*
 * Renders an HTML string in Compose by hosting a TextView through AndroidView. The factory lambda
 * sets the view's appearance, optional alignment and link handling. The update lambda parses the
 * HTML in legacy mode, sets it and restores the anchor links. Each lambda is remembered on the
 * inputs it reads.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
fun ShowHtml(
    modifier: Modifier = Modifier,
    html: String,
    textAlign: TextAlign? = null,
    textAppearance: Int
) {
    // Maps the Compose alignment to the matching View text alignment
    val align: Int? = remember(textAlign) {
        // Justify and null fall to else, which leaves the view's own default alignment.
        when (textAlign) {
            TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
            TextAlign.End,
            TextAlign.Right,
            -> View.TEXT_ALIGNMENT_TEXT_END
            TextAlign.Start,
            TextAlign.Left,
            -> View.TEXT_ALIGNMENT_TEXT_START
            else -> null
        }
    }

    val textViewFactory = remember(textAppearance, align) {
        { context: Context ->
            TextView(context).apply {
                setTextAppearance(textAppearance)
                align?.let { textAlignment = it }
                // Makes link spans respond to taps, while autoLinkMask also turns plain web
                // addresses, email addresses and phone numbers in the text into links.
                movementMethod = LinkMovementMethod.getInstance()
                autoLinkMask = Linkify.ALL
            }
        }
    }
    val textViewUpdate = remember(html) {
        { textView: TextView ->
            val parsed = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            textView.text = parsed
            // Autolinking on setText drops the anchors' link spans from the copy the view shows, so
            // they are set on that copy again.
            val shown = textView.text as Spannable
            // Offsets are read from parsed and reused on shown, since both hold the same
            // characters: <a href=x>here</a> gives one URLSpan over 0 to 4.
            parsed.getSpans(0, parsed.length, URLSpan::class.java).forEach {
                shown.setSpan(it, parsed.getSpanStart(it), parsed.getSpanEnd(it), parsed.getSpanFlags(it))
            }
        }
    }

    AndroidView(
        factory = textViewFactory,
        modifier = modifier,
        update = textViewUpdate
    )
}
