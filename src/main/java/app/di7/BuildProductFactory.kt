package app.di7

import android.os.Build
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the device's Build.PRODUCT, registered as "BuildProduct"; empty when the platform gives none.
 */
object BuildProductFactory : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, it: ParametersHolder): String = Build.PRODUCT ?: ""
}
