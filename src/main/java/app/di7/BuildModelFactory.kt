package app.di7

import android.os.Build
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the device's Build.MODEL, registered as "BuildModel"; empty when the platform gives none.
 */
object BuildModelFactory : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, it: ParametersHolder): String = Build.MODEL ?: ""
}
