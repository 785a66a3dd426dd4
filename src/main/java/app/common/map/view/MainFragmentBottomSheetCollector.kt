/*
 * Reacts to each Boolean emission by showing a fresh InfoDialogFragment in the fragment's child
 * fragment manager.
 */
package app.common.map.view

import androidx.lifecycle.viewModelScope
import dialogs.InfoDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import mainscreen.DialogShownTask

internal class MainFragmentBottomSheetCollector(val fragment: MainFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        InfoDialogFragment().show(fragment.childFragmentManager, null)
        val mainViewModel = fragment.mainViewModel
        // DialogShownTask runs in the view model's own scope instead of the collector's coroutine,
        // with a new launch on every emission, true or false.
        mainViewModel.viewModelScope.launch(block = DialogShownTask(mainViewModel, null))
        return
    }
}
