/*
 * Supplies a MapService when invoked by asking Koin for it through the extension on the stored
 * ComponentCallbacks.
 */
package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import services.MapService
import org.koin.android.ext.android.get

class MainFragmentMapServiceLazy(private val callbacks: ComponentCallbacks, qualifier: org.koin.core.qualifier.Qualifier?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): MapService =  callbacks.get<MapService>()
}
