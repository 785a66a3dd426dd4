/*
 * Centered, full-width headline text; the route card's info dialog shows the company zone name
 * with it.
 */
package app.ui.routecard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.HeadlineText

@Composable
internal fun NameText(text: String) {
    HeadlineText(
        text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}
