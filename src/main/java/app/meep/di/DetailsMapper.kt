/*
 * Koin definition function that builds a Details from the scope's Android context.
 */
package app.meep.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import suggestions.Details

object DetailsMapper : Function2<Scope, ParametersHolder, Details> {
    /**
     * Parameters are ignored; androidContext needs Koin to have been started with an Android
     * context.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Details =
        Details(
            context = scope.androidContext(),
        )
}
