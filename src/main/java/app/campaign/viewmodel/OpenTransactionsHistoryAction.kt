package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * Lambda representing an action to take when the user wants to open the
 * transactions history screen.
 *
 * It emits the 'OpenTransactionsHistory' action to the view model and resets
 * the screen state to NoDialog.
 */
class OpenTransactionsHistoryAction(
    private val viewModel: ResourceViewModel,
    private val args: DialogState.RateMyJourneyPromptState,
    private val screenState: MutableState<DialogState>
) : () -> Unit {
    /**
     * The screen args are read before the launch, so the emitted action uses them even if args are
     * replaced afterwards.
     */
    override fun invoke() {
        val transactionsHistoryScreenArgs = args.transactionsHistoryScreenArgs
        viewModel.ioCoroutineScope.launch {
            viewModel.actions.emit(ZonesAction.NavigateToTransactionsHistory(transactionsHistoryScreenArgs))
        }
        // The dialog closes right away without waiting for the emit, which may suspend until a
        // collector receives it.
        screenState.value = DialogState.NoDialog
    }
}
