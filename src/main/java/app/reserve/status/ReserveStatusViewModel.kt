package app.reserve.status

import androidx.lifecycle.ViewModel

/**
 * The reserve status view model that app.reserve.di.reserveModule shares (written from its definition,
 * EmptyDependencyViewModelFactory: no constructor arguments; nothing injects it).
 */
class ReserveStatusViewModel : ViewModel()
