package app.common.map.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import shared.SharedMapViewModel
import y00.a

/**
 * Lazy initializer obtaining SharedMapViewModel through the fragment with no qualifier; the passed
 * qualifier and parameters are ignored.
 */
class MainFragmentLazyDependencyD(private val fragment: Fragment, qualifier: i10.a_2?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): SharedMapViewModel =  fragment.a(null, SharedMapViewModel::class)
}
