package app.di7

import android.content.pm.PackageManager

/**
 * Provides the app's last update time in milliseconds from PackageInfo.
 */
class InstallTimeDefinition : Function2<Xl.b_2, Ul.a_2, Long> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): Long {
        try {
            return Fl.c_2.b(scope).getPackageManager().getPackageInfo(Fl.c_2.b(scope).getPackageName(), 0)
                .lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, 0L is returned instead of throwing.
            return 0L
        }
    }

    companion object {
        val instance: InstallTimeDefinition = InstallTimeDefinition()
    }
}
