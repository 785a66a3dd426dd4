package app.common.map.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import tracking.EventTracker
import y00.a

/**
 * Lazy initializer obtaining EventTracker through the fragment with no qualifier; qualifier and
 * parameters go unused.
 */
class MainFragmentLazyDependencyE(private val fragment: Fragment, qualifier: i10.a_2?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): EventTracker =  fragment.a(null, EventTracker::class)
}
