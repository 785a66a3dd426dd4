/*
 * Stores each received string in the shared title state, replacing the previous value.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.runtime.MutableState

internal class TitleSetter(private val title: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        title.value = it
    }
}
