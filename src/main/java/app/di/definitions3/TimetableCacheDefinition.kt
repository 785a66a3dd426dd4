package app.di.definitions3

import app.meep.login.TimetableCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the sign-out's TimetableCache (written from its caller, AppServicesModule's single<TimetableCache>).
 */
internal object TimetableCacheDefinition : Function2<Scope, ParametersHolder, TimetableCache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimetableCache = TimetableCache()
}
