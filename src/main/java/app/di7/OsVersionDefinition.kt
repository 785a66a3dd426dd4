/*
 * Formats the JVM "os.version" property followed by Build.VERSION.INCREMENTAL in parentheses; a
 * null incremental gives empty parentheses, and a missing property prints as "null".
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.os.Build

class OsVersionDefinition : Function2<Scope, ParametersHolder, String> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): String {
        return "${System.getProperty("os.version")} (${Build.VERSION.INCREMENTAL ?: ""})"
    }

    companion object {
        val instance: OsVersionDefinition = OsVersionDefinition()
    }
}
