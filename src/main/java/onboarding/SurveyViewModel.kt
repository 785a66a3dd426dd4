package onboarding

import viewmodel.BaseViewModel
import app.zone.sync.PaymentSyncHolder
import kotlinx.coroutines.launch

/**
 * Holds no state of its own and only emits NavigationEvent commands.
 */
class SurveyViewModel(

    val interactor: PaymentSyncHolder,

) : BaseViewModel<Unit, NavigationEvent>(Unit ) {

    /** Ends onboarding off the main thread: syncs, then navigates to the map (true) or the list (false). */
    fun finishOnboarding(userChoiceToFinalizeTrip: Boolean) {
        ioCoroutineScope.launch { emitNavigationCommand(userChoiceToFinalizeTrip) }
    }
}
