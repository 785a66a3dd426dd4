package app.di7

import android.os.Build
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the device's SDK level (Build.VERSION.SDK_INT), registered as "BuildVersionSdk".
 */
object BuildVersionSdkFactory : Function2<Scope, ParametersHolder, Int> {
    override fun invoke(scope: Scope, it: ParametersHolder): Int = Build.VERSION.SDK_INT
}
