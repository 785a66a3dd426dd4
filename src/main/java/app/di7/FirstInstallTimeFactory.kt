package app.di7

import android.content.pm.PackageManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the app's first install time in epoch millis, registered as "FirstInstallTime"; 0 when the
 * package lookup fails.
 */
object FirstInstallTimeFactory : Function2<Scope, ParametersHolder, Long> {
    override fun invoke(scope: Scope, it: ParametersHolder): Long =
        try {
            scope.androidContext().packageManager.getPackageInfo(scope.androidContext().packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            0L
        }
}
