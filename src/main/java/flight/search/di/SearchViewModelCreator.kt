package flight.search.di

import notifications.inbox.NotificationInboxViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters must be given in order: a String, then a Boolean; destructuring fails otherwise.
 */
internal object SearchViewModelCreator : (Scope, ParametersHolder) -> NotificationInboxViewModel {
    override fun invoke(factory: Scope, parameters: ParametersHolder): NotificationInboxViewModel {
        val (text: String, flag: Boolean) = parameters
        // The Boolean goes first here even though it is read second; the two remaining
        // dependencies come from the Koin scope.
        return NotificationInboxViewModel(flag,
            text,
            factory.`get`(null, null),
            factory.`get`(null, null))
    }

}
