/*
 * Builds a ZoneIconScheduler from the Android context and UserSessionStore.getToken() at creation;
 * androidContext() fails unless Koin started with a context.
 */
package app.di7

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth.UserSessionStore
import app.meep.icons.ZoneIconScheduler

object TokenProviderFactory : Function2<Scope, ParametersHolder, ZoneIconScheduler> {
    override fun invoke(scope: Scope, params: ParametersHolder): ZoneIconScheduler =
        ZoneIconScheduler(
            scope.androidContext(),
            scope.get<UserSessionStore>().getToken(),
        )
}
