package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import settings.MapPreferences
import u00.b

/**
 * Lazy initializer resolving MapPreferences through the callbacks' container; qualifier and
 * parameters are accepted but never used.
 */
class MainFragmentLazyDependencyB(private val callbacks: ComponentCallbacks, qualifier: i10.a_2?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): MapPreferences =  b(callbacks).a(MapPreferences::class, null, null)
}
