package app.ui.routecard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.AppText

@Composable
internal fun NameText(text: String) {
    // Fills the dialog width so centred alignment has effect.
    AppText.headline(
        text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
    )
}
