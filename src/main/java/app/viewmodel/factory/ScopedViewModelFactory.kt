/*
 * Serves ViewModelProvider by resolving view models from a Koin scope. On each create call, the
 * optional parameter provider and the framework's CreationExtras are combined in an
 * AndroidParametersHolder, and the scope resolves the configured class with the qualifier.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

internal class ScopedViewModelFactory(
    private val kClass: KClass<out ViewModel>,
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val paramsProvider: (() -> ParametersHolder)?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val parameters = AndroidParametersHolder(paramsProvider, extras)
        // What gets resolved depends on the stored kClass, not on modelClass.
        return scope.get(
            qualifier = qualifier,
            parameters = { parameters },
            clazz = kClass
        )
    }
}
