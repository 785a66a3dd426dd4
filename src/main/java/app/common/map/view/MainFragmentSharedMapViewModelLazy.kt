/*
 * Supplies a SharedMapViewModel when invoked by resolving it through Koin as a view model owned by
 * the given fragment.
 */
package app.common.map.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import shared.SharedMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainFragmentSharedMapViewModelLazy(private val fragment: Fragment, qualifier: org.koin.core.qualifier.Qualifier?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): SharedMapViewModel =  fragment.getViewModel<SharedMapViewModel>()
}
