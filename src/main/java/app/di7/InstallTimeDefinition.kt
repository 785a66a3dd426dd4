/*
 * Returns the lastUpdateTime of the app's own package, in epoch milliseconds, read through the
 * Android context's PackageManager, or 0 when the package lookup throws NameNotFoundException.
 */
package app.di7

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.pm.PackageManager

class InstallTimeDefinition : Function2<Scope, ParametersHolder, Long> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Long {
        try {
            // This needs androidContext on the Koin container; if it is missing, that failure
            // propagates, because the catch only handles NameNotFoundException.
            return scope.androidContext().getPackageManager().getPackageInfo(scope.androidContext().getPackageName(), 0)
                .lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            return 0L
        }
    }

    companion object {
        val instance: InstallTimeDefinition = InstallTimeDefinition()
    }
}
