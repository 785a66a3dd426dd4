package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import services.MapService
import u00.b

/**
 * Lazy initializer resolving MapService through the callbacks' container; qualifier and parameters
 * are accepted but never used.
 */
class MainFragmentLazyDependencyC(private val callbacks: ComponentCallbacks, qualifier: i10.a_2?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): MapService =  b(callbacks).a(MapService::class, null, null)
}
