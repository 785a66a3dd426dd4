package app.di7

import android.os.Build

class DeviceModelDefinition : Function2<Xl.b_2, Ul.a_2, String> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): String {
        // Falls back to an empty string so a null Build.DEVICE never reaches callers.
        return Build.DEVICE ?: ""
    }

    companion object {
        val instance: DeviceModelDefinition = DeviceModelDefinition()
    }
}
