/*
 * Returns Build.DEVICE, the device name from the OS build, and falls back to an empty string when
 * that field is null.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.os.Build

class DeviceModelDefinition : Function2<Scope, ParametersHolder, String> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): String {
        return Build.DEVICE ?: ""
    }

    companion object {
        val instance: DeviceModelDefinition = DeviceModelDefinition()
    }
}
