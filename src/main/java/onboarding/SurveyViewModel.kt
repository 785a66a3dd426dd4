package onboarding

import viewmodel.BaseViewModel
import app.zone.sync.PaymentSyncHolder

/**
 * Holds no state of its own and only emits NavigationEvent commands.
 */
class SurveyViewModel(

    val interactor: PaymentSyncHolder,

) : BaseViewModel<Unit, NavigationEvent>(Unit )
