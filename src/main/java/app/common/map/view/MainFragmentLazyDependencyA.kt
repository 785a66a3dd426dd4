package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import settings.MapSettings
import u00.b

/**
 * Lazy initializer that resolves MapSettings from the container reached through these callbacks;
 * qualifier and parameters are ignored.
 */
class MainFragmentLazyDependencyA(private val callbacks: ComponentCallbacks, qualifier: i10.a_2?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): MapSettings =  b(callbacks).a(MapSettings::class, null, null)
}
