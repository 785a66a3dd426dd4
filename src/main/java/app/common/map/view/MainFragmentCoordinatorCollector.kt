/*
 * Shows the message of each MyCardViewModel event on the fragment's coordinator view through
 * showMessage, one call per emitted event.
 */
package app.common.map.view

import app.common.mycard.ui.MyCardViewModel
import kotlinx.coroutines.flow.FlowCollector
import viewutils.showMessage

class MainFragmentCoordinatorCollector(val fragment: MainFragment) : FlowCollector<MyCardViewModel.Event> {
    override suspend fun emit(value: MyCardViewModel.Event) {
        fragment.binding.coordinator.showMessage(value.message)
        return
    }
}
