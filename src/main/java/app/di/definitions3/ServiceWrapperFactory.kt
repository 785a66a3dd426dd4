package app.di.definitions3

import notifications.InboxHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds InboxHolder from one type-inferred scope lookup and ignores p2.
 */
internal object ServiceWrapperFactory : Function2<Scope, ParametersHolder, InboxHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): InboxHolder = InboxHolder(
        p1.get(),
    )
}
