/*
 * Supplies a MainViewModel when invoked by resolving it through Koin as a view model; the stored
 * callbacks must be a Fragment, or the cast throws.
 */
package app.common.map.view

import androidx.fragment.app.Fragment
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import mainscreen.MainViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainFragmentMainViewModelLazy(private val callbacks: ComponentCallbacks, qualifier: org.koin.core.qualifier.Qualifier?, parameters: (() -> Any?)?) : Lambda<Any?>(0), () -> Any? {
    public override fun invoke(): MainViewModel =  (callbacks as Fragment).getViewModel<MainViewModel>()
}
