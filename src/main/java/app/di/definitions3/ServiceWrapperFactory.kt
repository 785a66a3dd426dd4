package app.di.definitions3

import notifications.InboxHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds InboxHolder from one type-inferred scope lookup and ignores parameters.
 */
internal object ServiceWrapperFactory : Function2<Scope, ParametersHolder, InboxHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): InboxHolder = InboxHolder(
        scope.get(),
    )
}
