/*
 * Holds a shared composable that shows a string through StringText.
 */
package app.confirmcode

import androidx.compose.runtime.Composable
import app.ui.StringText

object ConfirmCodeSingletons {

    val content: @Composable (String) -> Unit = { StringText(it) }
}
