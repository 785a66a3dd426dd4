package app.di7

import android.os.Build

class OsVersionDefinition : Function2<Xl.b_2, Ul.a_2, String> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): String {
        // Produces the kernel version plus the build incremental, for example "4.14.190 (12345)".
        // A null incremental gives empty parentheses.
        return "${System.getProperty("os.version")} (${Build.VERSION.INCREMENTAL ?: ""})"
    }

    companion object {
        val instance: OsVersionDefinition = OsVersionDefinition()
    }
}
