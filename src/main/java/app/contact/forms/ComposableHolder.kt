package app.contact.forms

import androidx.compose.runtime.Composable
import app.ui.StringText

// Static singleton for composable references
object ComposableHolder {
    /**
     * Kept as a single shared lambda so callers reuse one composable instance.
     */
    val textContentLambda: @Composable (String) -> Unit = { text ->
        StringText(text)
    }
}
