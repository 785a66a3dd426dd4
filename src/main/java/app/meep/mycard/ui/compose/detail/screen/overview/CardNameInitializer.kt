/*
 * Each invocation creates a new Compose state holding an empty string, so separate calls get
 * separate holders.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CardNameInitializer : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
