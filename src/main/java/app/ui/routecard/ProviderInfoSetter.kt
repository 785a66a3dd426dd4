/*
 * A click callback object that switches the shared state to ProviderInfo.
 */
package app.ui.routecard

import androidx.compose.runtime.MutableState

internal class ProviderInfoSetter(val state: MutableState<InfoState>) : () -> Unit {
    override fun invoke() {
        state.value = InfoState.ProviderInfo
    }
}
