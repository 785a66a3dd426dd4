package app.common.map.view

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import main.MainViewModel
import y00.a

/**
 * Lazy initializer obtaining MainViewModel through the callbacks with no qualifier; qualifier and
 * parameters go unused.
 */
class MainFragmentLazyDependencyF(private val callbacks: ComponentCallbacks, qualifier: i10.a_2?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): MainViewModel =  callbacks.a(null, MainViewModel::class)
}
