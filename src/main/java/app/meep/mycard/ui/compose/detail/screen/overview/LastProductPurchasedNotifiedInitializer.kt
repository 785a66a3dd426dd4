/*
 * Each invocation creates a new Compose state for a nullable string, which starts at null until a
 * value is stored.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LastProductPurchasedNotifiedInitializer : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return mutableStateOf(null)
    }
}
