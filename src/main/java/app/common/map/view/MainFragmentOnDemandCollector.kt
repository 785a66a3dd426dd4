/*
 * Shows the on-demand button only when the emitted value and mapFeatures.onDemandEnabled are both
 * true, and hides it in every other case.
 */
package app.common.map.view

import kotlinx.coroutines.flow.FlowCollector

internal class MainFragmentOnDemandCollector(val fragment: MainFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val onDemandButton = fragment.binding.onDemandButton
        if (value && fragment.mapFeatures.onDemandEnabled)
            onDemandButton.show()
        else
        onDemandButton.hide()
        return
    }
}
