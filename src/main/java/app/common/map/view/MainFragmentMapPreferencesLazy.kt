/*
 * Supplies MapPreferences when invoked by asking Koin for it through the extension on the stored
 * ComponentCallbacks.
 */
package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import settings.MapPreferences
import org.koin.android.ext.android.get

class MainFragmentMapPreferencesLazy(private val callbacks: ComponentCallbacks, qualifier: org.koin.core.qualifier.Qualifier?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): MapPreferences =  callbacks.get<MapPreferences>()
}
